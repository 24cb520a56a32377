/*
 * Shows the wallpaper browsing screen. It applies the saved language, inflates the layout,
 * optionally loads a native ad, and fires two asynchronous requests to the same wallpaper
 * endpoint, one for the color category and one for the wallpaper category. Each response is
 * rebuilt into category objects whose image paths are prefixed with a fixed asset address, then
 * bound to a RecyclerView adapter. Both callbacks drive the same no-internet, no-data, shimmer and
 * main scroll views, so whichever finishes first decides what is visible until the other arrives.
 * The wallpaper response also feeds a shuffled copy of its categories into a second list.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.HashTagActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.ApiService;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Retrofit.RetrofitClient;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ActivityNewWallpaperBinding;
import unnamed.AdManager;
import unnamed.BackClickListener;
import unnamed.CategoryWallpaperAdapter;
import unnamed.ColorWallpaperAdapter;
import unnamed.DialogDismissOnClickListener;
import unnamed.LocaleHelper;
import unnamed.ShuffledWallpaperAdapter;
import unnamed.SomethingTryAgainClickListener;
import unnamed.TryAgainClickListener;

public class New_WallpaperActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;

    public ActivityNewWallpaperBinding binding;
    /**
     * Categories from the wallpaper request in server order. The list is cleared whenever that
     * request returns a response and is handed to the categories adapter.
     */
    public ArrayList<WallpaperModel.Datum> wallpapers = new ArrayList<>();
    /**
     * Holds the same Datum objects as wallpapers but in random order. It is filled alongside
     * wallpapers and shuffled before being bound to the popular searches list.
     */
    public ArrayList<WallpaperModel.Datum> shuffledWallpapers = new ArrayList<>();
    /**
     * Categories from the color request, rebuilt on each response and shown in the color list.
     */
    public ArrayList<WallpaperModel.Datum> colorWallpapers = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is set from the saved language before super.onCreate and inflation, so the
        // layout's strings resolve in that language.
        SharedPreferences preferences = getSharedPreferences("language_change", MODE_PRIVATE);
        String language_code = preferences.getString("check_language", "");
        Log.e("DT_TNV_LOG", "Splashhh: " + language_code);
        preferences.getBoolean("checkkk", false);
        LocaleHelper.setLocale(language_code, this);

        super.onCreate(savedInstanceState);
        binding = ActivityNewWallpaperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The native ad is requested only when the network is up and an ad unit id is set. In
        // every other case the ad container is set to GONE, so it takes no space in the layout.
        if (AdManager.isNetworkAvailable(this)) {
            if (!AdManager.nativeAdId.equals("")) {
                binding.nativeAds.loadNativeAd(this, AdManager.nativeAdId, new WallpaperAdCallback());
            } else {
                binding.relativeAdsViews.setVisibility(View.GONE);
            }
        } else {
            binding.relativeAdsViews.setVisibility(View.GONE);
        }

        // With a network, both requests start and the shimmer stays up until a response arrives.
        // Without one, no request is sent and only the no-internet panel is visible.
        if (AdManager.isNetworkAvailable(this)) {
            binding.llNoInternet.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.GONE);
            loadColorWallpapers();
            loadWallpapers();
        } else {
            binding.llNoInternet.setVisibility(View.VISIBLE);
            binding.llNodata.setVisibility(View.GONE);
            binding.llShimmer.setVisibility(View.GONE);
            binding.nsMain.setVisibility(View.GONE);
        }

        binding.tvTryagain.setOnClickListener(new TryAgainClickListener(this, 2));

        binding.tvSomethingTryagain.setOnClickListener(new SomethingTryAgainClickListener(this, 1));

        binding.ivBack.setOnClickListener(new BackClickListener(this, 1));

        binding.ivArrowUp.setOnClickListener(new DialogDismissOnClickListener(this, 2));

        // The arrow appears once the scroll reaches 200 px and hides only at the very top; between
        // the two it keeps its last state. For example, scrolling to 250 shows it, returning to
        // 120 leaves it shown, and 0 hides it.
        binding.nsMain.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= 200) {
                    binding.ivArrowUp.setVisibility(View.VISIBLE);
                }
                if (scrollY == 0) {
                    binding.ivArrowUp.setVisibility(View.GONE);
                }
            }
        });

        // The search icon opens the hashtag screen, and this activity stays on the back stack
        // beneath it.
        binding.ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(New_WallpaperActivity.this, HashTagActivity.class));
            }
        });
    }

    /**
     * Adds nothing to the default back behavior, which finishes this screen.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public final void onResume() {
        super.onResume();

    }


    /**
     * Requests the wallpaper category and fills both the categories list and the shuffled popular
     * searches list. The call is enqueued, so this method returns at once and the callback runs
     * later. On Android, Retrofit delivers that callback on the main thread, which is why the view
     * updates below can be made directly.
     */
    public final void loadWallpapers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "apple");
        params.put("os", "ios");
        params.put("version", "15");
        params.put("category", "wallpaper");
        // A service proxy is built from RetrofitClient's client on every call of this method.
        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);

        Call<WallpaperModel> call = apiService.getWallpaper(params);
        call.enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                // Cleared before parsing so a repeated call replaces the categories instead of
                // appending to them. This happens even when the body turns out to be null.
                wallpapers.clear();
                // Retrofit gives a null body for non-2xx responses. In that case nothing is bound
                // and the shimmer keeps whatever state it had.
                WallpaperModel wallpaperModel = response.body();
                if (wallpaperModel != null && wallpaperModel.data != null) {
                    // Each server category is copied into a fresh Datum rather than reused. Its
                    // thumb and every item's image and thumbnail path become full addresses by
                    // prefixing the asset base; for example, a thumb of cat1.jpg becomes the base
                    // address followed by cat1.jpg.
                    for (int i = 0; i < wallpaperModel.data.size(); i++) {
                        WallpaperModel.Datum itemCat = new WallpaperModel.Datum();
                        itemCat.cat_id = wallpaperModel.data.get(i).cat_id;
                        itemCat.cat_name = wallpaperModel.data.get(i).cat_name;
                        itemCat.thumb = "https://cdn.example/assets/" + wallpaperModel.data.get(i).thumb;
                        itemCat.data = new ArrayList<>();
                        for (int j = 0; j < wallpaperModel.data.get(i).data.size(); j++) {
                            WallpaperModel.SubDatum itemSub = new WallpaperModel.SubDatum();
                            itemSub.id = wallpaperModel.data.get(i).data.get(j).id;
                            itemSub.image_data = "https://cdn.example/assets/" + wallpaperModel.data.get(i).data.get(j).image_data;
                            itemSub.thumb_data = "https://cdn.example/assets/" + wallpaperModel.data.get(i).data.get(j).thumb_data;
                            // Ratio, size and premium flag are copied unchanged.
                            itemSub.ratio = wallpaperModel.data.get(i).data.get(j).ratio;
                            itemSub.height = wallpaperModel.data.get(i).data.get(j).height;
                            itemSub.width = wallpaperModel.data.get(i).data.get(j).width;
                            itemSub.premium = wallpaperModel.data.get(i).data.get(j).premium;
                            itemCat.data.add(itemSub);
                        }
                        wallpapers.add(itemCat);
                        // The same Datum object goes into both lists, so a change to an item shows
                        // in both; only the order differs after the shuffle.
                        shuffledWallpapers.add(itemCat);
                    }

                    // A new adapter is built on every response rather than updating an existing
                    // one.
                    ColorWallpaperAdapter adapter = new ColorWallpaperAdapter(New_WallpaperActivity.this, wallpapers);

                    binding.rvCategories.setAdapter(adapter);

                    // The shuffle runs after all categories are added, giving a new random order
                    // for each response.
                    Collections.shuffle(shuffledWallpapers);
                    ShuffledWallpaperAdapter shuffledAdapter = new ShuffledWallpaperAdapter(New_WallpaperActivity.this, shuffledWallpapers);

                    // The view cache is sized to the item count so every row, once built, is kept
                    // instead of being rebound while scrolling.
                    binding.rvPopularSearches.setItemViewCacheSize(shuffledWallpapers.size());
                    binding.rvPopularSearches.setAdapter(shuffledAdapter);

                    // Content is revealed only after binding. A non-null but empty data list still
                    // reaches this point and shows an empty main view.
                    binding.llNoInternet.setVisibility(View.GONE);
                    binding.llNodata.setVisibility(View.GONE);
                    binding.llShimmer.setVisibility(View.GONE);
                    binding.nsMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                // On a network or conversion failure the no-data panel replaces everything else,
                // including content the color request may already have shown.
                binding.llNoInternet.setVisibility(View.GONE);
                binding.llShimmer.setVisibility(View.GONE);
                binding.nsMain.setVisibility(View.GONE);
                binding.llNodata.setVisibility(View.VISIBLE);
                call.cancel();
            }
        });
    }

    /**
     * Same request and parsing as loadWallpapers, but for the color category. Results go only to
     * colorWallpapers and the color list, and no shuffled copy is made.
     */
    public final void loadColorWallpapers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appkey", "YOUR_APP_KEY");
        params.put("device", "apple");
        params.put("os", "ios");
        params.put("version", "15");
        params.put("category", "color");
        ApiService apiService = RetrofitClient.getClient().create(ApiService.class);
        Call<WallpaperModel> call = apiService.getWallpaper(params);
        call.enqueue(new Callback<WallpaperModel>() {
            @Override
            public void onResponse(Call<WallpaperModel> call, Response<WallpaperModel> response) {
                // Cleared before parsing so repeated responses replace the list rather than grow
                // it.
                colorWallpapers.clear();
                WallpaperModel wallpaperModel = response.body();
                if (wallpaperModel != null && wallpaperModel.data != null) {
                    for (int i = 0; i < wallpaperModel.data.size(); i++) {
                        WallpaperModel.Datum itemCat = new WallpaperModel.Datum();
                        itemCat.cat_id = wallpaperModel.data.get(i).cat_id;
                        itemCat.cat_name = wallpaperModel.data.get(i).cat_name;
                        // Paths get the same asset base prefix as in loadWallpapers.
                        itemCat.thumb = "https://cdn.example/assets/" + wallpaperModel.data.get(i).thumb;
                        itemCat.data = new ArrayList<>();
                        for (int j = 0; j < wallpaperModel.data.get(i).data.size(); j++) {
                            WallpaperModel.SubDatum itemSub = new WallpaperModel.SubDatum();
                            itemSub.id = wallpaperModel.data.get(i).data.get(j).id;
                            itemSub.image_data = "https://cdn.example/assets/" + wallpaperModel.data.get(i).data.get(j).image_data;
                            itemSub.thumb_data = "https://cdn.example/assets/" + wallpaperModel.data.get(i).data.get(j).thumb_data;
                            itemSub.ratio = wallpaperModel.data.get(i).data.get(j).ratio;
                            itemSub.height = wallpaperModel.data.get(i).data.get(j).height;
                            itemSub.width = wallpaperModel.data.get(i).data.get(j).width;
                            itemSub.premium = wallpaperModel.data.get(i).data.get(j).premium;
                            itemCat.data.add(itemSub);
                        }
                        colorWallpapers.add(itemCat);
                    }
                    // A successful color response also hides the shimmer and shows the main view,
                    // so the page can appear before the wallpaper request finishes.
                    CategoryWallpaperAdapter adapterColor = new CategoryWallpaperAdapter(New_WallpaperActivity.this, colorWallpapers);
                    binding.rvColor.setAdapter(adapterColor);
                    binding.llNoInternet.setVisibility(View.GONE);
                    binding.llNodata.setVisibility(View.GONE);
                    binding.llShimmer.setVisibility(View.GONE);
                    binding.nsMain.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<WallpaperModel> call, Throwable t) {
                // A failure here shows the no-data panel exactly as a failure in loadWallpapers
                // does.
                binding.llNoInternet.setVisibility(View.GONE);
                binding.llShimmer.setVisibility(View.GONE);
                binding.nsMain.setVisibility(View.GONE);
                binding.llNodata.setVisibility(View.VISIBLE);
                call.cancel();
            }
        });
    }
}
