/*
 * Shows search results for a hashtag received in the launching intent, split into four sections:
 * color, ringtone, wallpaper and live wallpaper. onCreate reads the hashtag, checks connectivity
 * and, when online, calls loadSearchResults. That method sends one form POST through the shared
 * request queue and later parses the JSON reply into the four list fields, binding each non-empty
 * list to its own RecyclerView adapter. A section is hidden when its key is absent or its array is
 * empty, and request or parse failures switch the screen to the no-data panel. The two try-again
 * buttons repeat the same connectivity check and reload, reusing the same list fields each time.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.NoteItem;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import unnamed.ActivitySearchBinding;
import unnamed.AdManager;
import unnamed.ColorAdapter;
import unnamed.RequestQueueManager;
import unnamed.RingtoneCategoryAdapter;
import unnamed.LiveWallpaperCategoryAdapter;
import unnamed.WallpaperAdapter;

public class SearchActivity extends AppCompatActivity {

    /**
     * Set once in onCreate from the "hashtag" extra and read again each time getParams builds a
     * request. It can be null when the extra is missing, because getStringExtra returns null for
     * an absent key.
     */
    public String hashtag;

    /**
     * Parsed color categories, each holding its own list of items. They are cleared before every
     * refill, so a reload replaces earlier results instead of appending to them, and ColorAdapter
     * receives this same list instance.
     */
    public ArrayList<WallpaperModel.Datum> ar_color = new ArrayList<>();
    /**
     * Wallpaper categories, filled the same way as ar_color and handed to WallpaperAdapter.
     */
    public ArrayList<WallpaperModel.Datum> ar_wallpaper = new ArrayList<>();
    /**
     * Live wallpaper categories, filled the same way as ar_wallpaper and handed to
     * LiveWallpaperCategoryAdapter.
     */
    public ArrayList<WallpaperModel.Datum> ar_livewallpaper = new ArrayList<>();
    public static final int offset = 0;

    /**
     * Assigned in onCreate before any listener or request exists, so every callback below can rely
     * on it being non-null.
     */
    public ActivitySearchBinding binding;
    /**
     * Ringtone categories, each a NoteItem whose items list holds the individual tones. The list
     * is cleared before every refill, like the wallpaper lists.
     */
    public ArrayList<NoteItem> ringtonesList = new ArrayList<>();

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The value stays null if the caller did not supply the extra.
        hashtag = getIntent().getStringExtra("hashtag");

        // Java string concatenation turns a null hashtag into the literal text, so a missing extra
        // shows "#null" as the title.
        binding.txtTitle.setText("#"+hashtag);

        // With no connection, no request is sent and only the no-internet panel is shown. The user
        // then has to tap try-again to start loading.
        if (AdManager.isNetworkAvailable(this)){
            binding.llNoInternet.setVisibility(View.GONE);
            binding.llNodata.setVisibility(View.GONE);
            binding.nsMain.setVisibility(View.VISIBLE);
            // Returns immediately. The sections are filled later, when the queued request's
            // response listener runs.
            loadSearchResults();
        }else{
            binding.nsMain.setVisibility(View.GONE);
            binding.llNoInternet.setVisibility(View.VISIBLE);
        }

        binding.backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Re-checks connectivity on each tap. Before reloading it re-shows only the ringtone and
        // color shimmers, so those placeholders are visible while the new request is in flight.
        binding.tvTryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(SearchActivity.this)){
                    binding.llNoInternet.setVisibility(View.GONE);
                    binding.llNodata.setVisibility(View.GONE);
                    binding.nsMain.setVisibility(View.VISIBLE);
                    binding.llRingtonesimmer.setVisibility(View.VISIBLE);
                    binding.llcolorshimmer.setVisibility(View.VISIBLE);
                    loadSearchResults();
                }else{
                    binding.nsMain.setVisibility(View.GONE);
                    binding.llNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same logic as tvTryagain. This button is also made visible by the ringtone adapter's
        // callback when that adapter reports a lost connection.
        binding.tvSomethingTryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdManager.isNetworkAvailable(SearchActivity.this)){
                    binding.llNoInternet.setVisibility(View.GONE);
                    binding.llNodata.setVisibility(View.GONE);
                    binding.nsMain.setVisibility(View.VISIBLE);
                    binding.llRingtonesimmer.setVisibility(View.VISIBLE);
                    binding.llcolorshimmer.setVisibility(View.VISIBLE);
                    loadSearchResults();
                }else{
                    binding.nsMain.setVisibility(View.GONE);
                    binding.llNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });


    }




    /**
     * Builds and queues one POST request. Every call queues a separate request, so repeated taps
     * can produce several responses, and each one rebuilds the sections when it arrives. Volley
     * delivers both listeners on the main thread, which is why they can touch the views directly.
     */
    public final void loadSearchResults() {

        String url = "https://media-host.example/ax_set_callertune/ax_set.php";
        // Prefix joined by plain concatenation to every relative path in the reply (thumbs,
        // images, ring and image URLs). For example, a path like img/a.jpg becomes this prefix
        // followed directly by img/a.jpg, with no separator added.
        String adminUrl = "https://media-host.example/ax_set_callertune/";

        StringRequest strReq = new StringRequest(

                Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {


                        try {

                            // Throws JSONException when the reply is not a JSON object. The catch
                            // below turns that into the no-data panel.
                            JSONObject jsonObject = new JSONObject(response);

                            // If "data" is absent, nothing in the layout changes: earlier
                            // sections, panels and shimmers keep whatever state they already had.
                            if (jsonObject.has("data")) {


                                JSONObject dataObject = jsonObject.getJSONObject("data");

                                // Each of the four sections is checked on its own. A missing key
                                // or an empty array hides only that section's container, and the
                                // others still render.
                                if (dataObject.has("color")) {
                                    ar_color.clear();
                                    JSONArray colorArray = dataObject.getJSONArray("color");
                                    // Builds one Datum per category with a fresh item list.
                                    // JSONObject.getString throws on any missing key. That aborts
                                    // the rest of the parse, so sections bound earlier in this
                                    // pass stay bound, but the catch hides nsMain as a whole.
                                    for (int i = 0; i < colorArray.length(); i++) {
                                        WallpaperModel.Datum colorCategory = new WallpaperModel.Datum();
                                        colorCategory.data = new ArrayList<>();
                                        JSONObject colorObject = colorArray.getJSONObject(i);
                                        colorCategory.cat_id = colorObject.getString("cat_id");
                                        colorCategory.cat_name = colorObject.getString("cat_name");
                                        // Only the stored paths (thumb, image_data, thumb_data)
                                        // get the prefix. Ids, sizes, ratio and premium are kept
                                        // as the raw strings the server sent.
                                        colorCategory.thumb = adminUrl + colorObject.getString("thumb");

                                        JSONArray itemArray = colorObject.getJSONArray("data");
                                        for (int j = 0; j < itemArray.length(); j++) {
                                            WallpaperModel.SubDatum subDatum = new WallpaperModel.SubDatum();
                                            JSONObject itemObject = itemArray.getJSONObject(j);
                                            subDatum.id = itemObject.getString("id");
                                            subDatum.image_data = adminUrl + itemObject.getString("image_data");
                                            subDatum.thumb_data = adminUrl + itemObject.getString("thumb_data");
                                            subDatum.height = itemObject.getString("height");
                                            subDatum.width = itemObject.getString("width");
                                            subDatum.ratio = itemObject.getString("ratio");
                                            subDatum.premium = itemObject.getString("premium");
                                            colorCategory.data.add(subDatum);
                                        }
                                        ar_color.add(colorCategory);
                                    }

                                    // A new adapter is created on every successful load rather
                                    // than updating an existing one. The view cache is sized to
                                    // the category count, so with 5 categories RecyclerView keeps
                                    // up to 5 row views offscreen instead of rebinding them.
                                    if (ar_color.size() >0){

                                        ColorAdapter mAdapterColor = new ColorAdapter(SearchActivity.this, ar_color);
                                        binding.rvColor.setItemViewCacheSize(ar_color.size());
                                        binding.rvColor.setAdapter(mAdapterColor);

                                        // Each section that has data re-asserts the global panel
                                        // state. A reload after an earlier error therefore brings
                                        // back the main view as soon as any section binds.
                                        binding.llNoInternet.setVisibility(View.GONE);
                                        binding.llNodata.setVisibility(View.GONE);
                                        binding.llcolorshimmer.setVisibility(View.GONE);
                                        binding.nsMain.setVisibility(View.VISIBLE);

                                        binding.rvColor.setVisibility(View.VISIBLE);
                                        binding.rlColor.setVisibility(View.VISIBLE);
                                    }else {
                                        // An empty color array hides the whole color container,
                                        // exactly as a missing key does.
                                        binding.rlColor.setVisibility(View.GONE);
                                    }
                                }else {
                                    binding.rlColor.setVisibility(View.GONE);
                                }

                                // Ringtone entries follow a different shape from the other
                                // sections. The category name comes from "category_name", and each
                                // item carries title, ring_url and img_url instead of the
                                // wallpaper fields.
                                if (dataObject.has("ringtone")) {
                                    ringtonesList.clear();
                                    JSONArray ringtoneArray = dataObject.getJSONArray("ringtone");
                                    for (int i = 0; i < ringtoneArray.length(); i++) {
                                        NoteItem ringtoneCategory = new NoteItem();

                                        ringtoneCategory.items = new ArrayList<>();

                                        JSONObject ringtoneObject = ringtoneArray.getJSONObject(i);
                                        ringtoneObject.getString("cat_id");
                                        ringtoneCategory.name = ringtoneObject.getString("category_name");
                                        ringtoneCategory.thumb = adminUrl + ringtoneObject.getString("thumb");
                                        JSONArray itemArray = ringtoneObject.getJSONArray("data");
                                        for (int j = 0; j < itemArray.length(); j++) {
                                            NoteItem.Item subDatum = new NoteItem.Item();
                                            JSONObject itemObject = itemArray.getJSONObject(j);
                                            subDatum.id = itemObject.getString("id");
                                            itemObject.getString("image_data");
                                            itemObject.getString("thumb_data");
                                            itemObject.getString("height");
                                            itemObject.getString("width");
                                            itemObject.getString("ratio");
                                            subDatum.premium = itemObject.getString("premium");
                                            subDatum.title = itemObject.getString("title");
                                            // ring_url and img_url get the URL prefix. The id,
                                            // premium and title values are stored exactly as
                                            // received.
                                            subDatum.ringUrl = adminUrl + itemObject.getString("ring_url");
                                            subDatum.imgUrl = adminUrl + itemObject.getString("img_url");

                                            ringtoneCategory.items.add(subDatum);
                                        }
                                        ringtonesList.add(ringtoneCategory);
                                    }

                                    if (ringtonesList.size() >0){

                                        // The adapter reports connectivity through this callback.
                                        // When it reports false, the ringtone list is hidden and
                                        // the no-internet panel, its second try-again button and
                                        // the ringtone shimmer are shown. When it reports true,
                                        // the list comes back and those panels are hidden again.
                                        RingtoneCategoryAdapter mAdapterRingtone = new RingtoneCategoryAdapter(SearchActivity.this, ringtonesList, new InternetCheckCallback() {
                                            @Override
                                            public void onInternetStatus(boolean isConnected) {
                                                if (isConnected) {
                                                    binding.llNoInternet.setVisibility(View.GONE);
                                                    binding.llNodata.setVisibility(View.GONE);
                                                    binding.rvRingtone.setVisibility(View.VISIBLE);
                                                    binding.llRingtonesimmer.setVisibility(View.GONE);
                                                    binding.nsMain.setVisibility(View.VISIBLE);
                                                } else {
                                                    binding.rvRingtone.setVisibility(View.GONE);
                                                    binding.llNoInternet.setVisibility(View.VISIBLE);
                                                    binding.tvSomethingTryagain.setVisibility(View.VISIBLE);
                                                    binding.llRingtonesimmer.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });

                                        // Sized to the number of ringtone categories, for the same
                                        // reason as the color list.
                                        binding.rvRingtone.setItemViewCacheSize(ringtonesList.size());
                                        binding.rvRingtone.setAdapter(mAdapterRingtone);
                                        binding.llNoInternet.setVisibility(View.GONE);
                                        binding.llNodata.setVisibility(View.GONE);
                                        binding.llRingtonesimmer.setVisibility(View.GONE);
                                        binding.nsMain.setVisibility(View.VISIBLE);

                                        binding.rvRingtone.setVisibility(View.VISIBLE);
                                        binding.rlRingtone.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.rlRingtone.setVisibility(View.GONE);
                                    }
                                }else {
                                    binding.rlRingtone.setVisibility(View.GONE);
                                }

                                // Same shape and parsing as the color section, including the same
                                // item fields and URL prefixing.
                                if (dataObject.has("wallpaper")) {
                                    ar_wallpaper.clear();
                                    JSONArray wallpaperArray = dataObject.getJSONArray("wallpaper");
                                    for (int i = 0; i < wallpaperArray.length(); i++) {
                                        WallpaperModel.Datum wallpaperCategory = new WallpaperModel.Datum();

                                            wallpaperCategory.data = new ArrayList<>();

                                            JSONObject wallpaperObject = wallpaperArray.getJSONObject(i);
                                            wallpaperCategory.cat_id = wallpaperObject.getString("cat_id");
                                            wallpaperCategory.cat_name = wallpaperObject.getString("cat_name");
                                            wallpaperCategory.thumb = adminUrl + wallpaperObject.getString("thumb");
                                            JSONArray itemArray = wallpaperObject.getJSONArray("data");
                                            for (int j = 0; j < itemArray.length(); j++) {
                                                WallpaperModel.SubDatum subDatum = new WallpaperModel.SubDatum();
                                                JSONObject itemObject = itemArray.getJSONObject(j);
                                                subDatum.id = itemObject.getString("id");
                                                subDatum.image_data = adminUrl + itemObject.getString("image_data");
                                                subDatum.thumb_data = adminUrl + itemObject.getString("thumb_data");
                                                subDatum.height = itemObject.getString("height");
                                                subDatum.width = itemObject.getString("width");
                                                subDatum.ratio = itemObject.getString("ratio");
                                                subDatum.premium = itemObject.getString("premium");

                                                wallpaperCategory.data.add(subDatum);
                                            }
                                        ar_wallpaper.add(wallpaperCategory);
                                    }

                                    if (ar_wallpaper.size() >0){

                                        // Gets the same list-plus-flag form as the color and live
                                        // wallpaper adapters, and the same cache sizing by
                                        // category count.
                                        WallpaperAdapter mAdapterWallpaper = new WallpaperAdapter(SearchActivity.this, ar_wallpaper, true);
                                        binding.rvWallpaper.setItemViewCacheSize(ar_wallpaper.size());
                                        binding.rvWallpaper.setAdapter(mAdapterWallpaper);
                                        binding.llNoInternet.setVisibility(View.GONE);
                                        binding.llNodata.setVisibility(View.GONE);
                                        binding.llwallpapershimmer.setVisibility(View.GONE);
                                        binding.nsMain.setVisibility(View.VISIBLE);

                                        binding.rvWallpaper.setVisibility(View.VISIBLE);
                                        binding.rlWallpaper.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.rlWallpaper.setVisibility(View.GONE);
                                    }
                                }else {
                                    binding.rlWallpaper.setVisibility(View.GONE);
                                }


                                // Parsed identically to the wallpaper section, but bound to its
                                // own list, adapter, shimmer and container.
                                if (dataObject.has("live_wallpaper")) {
                                    ar_livewallpaper.clear();
                                    JSONArray liveWallpaperArray = dataObject.getJSONArray("live_wallpaper");

                                    for (int i = 0; i < liveWallpaperArray.length(); i++) {
                                        WallpaperModel.Datum liveWallpaperCategory = new WallpaperModel.Datum();

                                        liveWallpaperCategory.data = new ArrayList<>();

                                        JSONObject liveWallpaperObject = liveWallpaperArray.getJSONObject(i);
                                        liveWallpaperCategory.cat_id = liveWallpaperObject.getString("cat_id");
                                        liveWallpaperCategory.cat_name = liveWallpaperObject.getString("cat_name");
                                        liveWallpaperCategory.thumb = adminUrl + liveWallpaperObject.getString("thumb");

                                        JSONArray itemArray = liveWallpaperObject.getJSONArray("data");
                                        for (int j = 0; j < itemArray.length(); j++) {
                                            WallpaperModel.SubDatum subDatum = new WallpaperModel.SubDatum();
                                            JSONObject itemObject = itemArray.getJSONObject(j);
                                            subDatum.id = itemObject.getString("id");
                                            subDatum.image_data = adminUrl + itemObject.getString("image_data");
                                            subDatum.thumb_data = adminUrl + itemObject.getString("thumb_data");
                                            subDatum.height = itemObject.getString("height");
                                            subDatum.width = itemObject.getString("width");
                                            subDatum.ratio = itemObject.getString("ratio");
                                            subDatum.premium = itemObject.getString("premium");

                                            liveWallpaperCategory.data.add(subDatum);
                                        }


                                        ar_livewallpaper.add(liveWallpaperCategory);
                                    }

                                    // When this array is empty, only the live wallpaper container
                                    // is hidden; the other three sections are unaffected.
                                    if (ar_livewallpaper.size() >0){

                                        // Live wallpapers are bound through
                                        // LiveWallpaperCategoryAdapter, given the same list type and
                                        // flag as the wallpaper adapter.
                                        LiveWallpaperCategoryAdapter mAdapterLiveWallpaper = new LiveWallpaperCategoryAdapter(SearchActivity.this, ar_livewallpaper, true);
                                        binding.rvLivewallpaper.setItemViewCacheSize(ar_livewallpaper.size());
                                        binding.rvLivewallpaper.setAdapter(mAdapterLiveWallpaper);
                                        binding.llNoInternet.setVisibility(View.GONE);
                                        binding.llNodata.setVisibility(View.GONE);
                                        binding.lllivewallpapershimmer.setVisibility(View.GONE);
                                        binding.nsMain.setVisibility(View.VISIBLE);

                                        binding.rvLivewallpaper.setVisibility(View.VISIBLE);
                                        binding.rlLiveWallpaper.setVisibility(View.VISIBLE);
                                    }else {
                                        binding.rlLiveWallpaper.setVisibility(View.GONE);
                                    }

                                }else {
                                    binding.rlLiveWallpaper.setVisibility(View.GONE);
                                }



                            }

                        } catch (Exception e ){
                            // Any parse failure replaces the whole screen with the no-data
                            // panel rather than hiding a single section.
                            e.printStackTrace();
                            // The same three-panel state is set by the error listener, so a bad
                            // reply and a failed request look identical to the user.
                            binding.nsMain.setVisibility(View.GONE);
                            binding.llNoInternet.setVisibility(View.GONE);
                            binding.llNodata.setVisibility(View.VISIBLE);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Runs for any Volley failure, including timeouts and HTTP error codes. It
                        // shows the no-data panel, not the no-internet one, even if the connection
                        // dropped after the initial check.
                        binding.nsMain.setVisibility(View.GONE);
                        binding.llNoInternet.setVisibility(View.GONE);
                        binding.llNodata.setVisibility(View.VISIBLE);
                    }
                }
        ) {

            //adding parameters to the request
            @Override
            public final Map<String, String> getParams() {
                // Volley calls this when it builds the request body. For a POST StringRequest the
                // map is sent form-encoded.
                Map<String, String> params = new HashMap<>();
                // The appkey, os, version and device values are fixed and sent with every search;
                // only the search value varies between calls.
                params.put("appkey", "YOUR_APP_KEY");
                params.put("os", "ios");
                params.put("version", "15");
                params.put("device", "apple");
                // This reads the hashtag field when the request builds its parameters, so the hashtag
                // sent is the field's value at that moment.
                params.put("search", hashtag);
                return params;
            }
        };

        // The queue comes from a shared manager obtained with this activity. The anonymous
        // listeners keep a reference to the activity until the request completes or fails.
        RequestQueueManager.getInstance(this).add(strReq);
    }


}
