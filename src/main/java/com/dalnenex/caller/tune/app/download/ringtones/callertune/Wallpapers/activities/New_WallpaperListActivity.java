/*
 * Shows the wallpapers of one category in a two-column staggered grid. It applies the saved
 * language before inflation, optionally loads a native ad, and then reads two intent extras: a
 * JSON list of wallpaper items and the category name. The name becomes the title with each word
 * capitalised. The JSON is parsed into SubDatum items, which are handed with the category to the
 * list adapter.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityNewWallpaperListBinding;
import unnamed.AdManager;
import unnamed.JsonConverter;
import unnamed.LocaleHelper;
import unnamed.WallpaperListAdapter;
import unnamed.WallpaperListBackClickListener;

public class New_WallpaperListActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public ActivityNewWallpaperListBinding binding;
    /**
     * Parsed from the wallpaperlist extra in onCreate and null until then.
     */
    public ArrayList<WallpaperModel.SubDatum> wallpapers;
    /**
     * Raw category extra, used for the title and passed to the adapter.
     */
    public String category;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SharedPreferences preferences = getSharedPreferences("language_change", MODE_PRIVATE);
        String language_code = preferences.getString("check_language", "");
        Log.e("asasasa", "Splashhh: " + language_code);
        preferences.getBoolean("checkkk", false);
        LocaleHelper.setLocale(language_code, this);

        super.onCreate(savedInstanceState);
        binding = ActivityNewWallpaperListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.nativeAdId.equals("")) {
                binding.nativeAds.loadNativeAd(this, AdManager.nativeAdId, new WallpaperListAdCallback());
            } else {
                binding.relativeAdsViews.setVisibility(View.GONE);
            }
        } else {
            binding.relativeAdsViews.setVisibility(View.GONE);
        }

        // The category must be non-empty and the list extra must parse to a list, since both are
        // used directly below without checks.
        String wallPapers = getIntent().getStringExtra("wallpaperlist");
        category = getIntent().getStringExtra("category");

        // Capitalise each word of the category for the title
        String text = category;
        // Everything after the first character is lowercased and underscores become spaces; the
        // regex then uppercases the first letter of each run of letters. For example, NATURE_dark
        // becomes Nature_dark, then Nature dark, then Nature Dark.
        text = text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
        text = text.replace("_", " ");
        StringBuffer cap_string = new StringBuffer();
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(text);
        // appendReplacement copies the text between matches, such as spaces and digits, and
        // appendTail adds whatever follows the last match.
        while (matcher.find()) {
            matcher.appendReplacement(cap_string, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        binding.tvTitle.setText(matcher.appendTail(cap_string).toString());

        // The holder supplies the full generic list type, which the converter needs in order to
        // build SubDatum elements.
        Type messageListType = (new WallpaperListTypeToken()).type;
        wallpapers = new JsonConverter().fromJson(wallPapers, messageListType);

        Log.e("TNV_Wall", "onCreate: " + wallpapers.size());
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvWallpaperList.setLayoutManager(staggeredGridLayoutManager);
        // The cache is sized to the item count so rows scrolled out of view keep their binding.
        binding.rvWallpaperList.setItemViewCacheSize(wallpapers.size());
        WallpaperListAdapter wallpaperListAdapter = new WallpaperListAdapter(this, wallpapers, category);
        binding.rvWallpaperList.setAdapter(wallpaperListAdapter);


        binding.ivBack.setOnClickListener(new WallpaperListBackClickListener(this, 3));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
