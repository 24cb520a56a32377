/*
 * Shows a grid of wallpaper previews for one category, fetched as JSON from the wallpapers API
 * through the shared Volley queue. onCreate reads the category from the intent, sizes the grid
 * cells, builds the first-page URL and calls requestPreviews. The activity itself receives
 * failures in onErrorResponse, and responseListener receives successes; both switch the loader,
 * list, refresh and error layouts between visible and gone. Swipe-to-refresh and the retry button
 * both go through reloadPreviews. onResume fills a native ad container, reusing or loading an ad
 * depending on adShown and AppState.nativeAd, and restores the scroll position recorded by
 * HD_PictureActivity.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.VolleySingleton;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.enums.PREVIEW_TYPE;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.responses.PreviewsResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.AdConfig;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderClient;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdOptions;
import unnamed.AdOptionsFactory;
import unnamed.AdRequestBuilder;
import unnamed.AdRequestFactory;
import unnamed.AdRequestOptions;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.BaseRequest;
import unnamed.DiskRequestCache;
import unnamed.EndlessScrollListener;
import unnamed.GridScrollListener;
import unnamed.PreviewClickListener;
import unnamed.ItemSizeCalculator;
import unnamed.JsonConverter;
import unnamed.JsonStringRequest;
import unnamed.NativeAdItem;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoadedListener;
import unnamed.NativeAdLoaderBuilder;
import unnamed.NativeAdLoaderImpl;
import unnamed.NetworkConnectionError;
import unnamed.NetworkUtils;
import unnamed.PreviewAdapter;
import unnamed.PreviewSpanSizeLookup;
import unnamed.RequestError;
import unnamed.RequestResponse;
import unnamed.RequestRetryPolicy;
import unnamed.RequestTimeoutError;
import unnamed.ViewVisibilityHelper;

/**
 * Serves as its own swipe-refresh listener and as the error listener for every preview request,
 * which is why `this` is passed when each JsonStringRequest is built.
 */
public class HD_CategoryWallpapersActivity extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, RequestResponse.ErrorListener {
    /**
     * Static, so one converter is shared by all instances; it turns the raw response string into a
     * PreviewsResponse.
     */
    public static final JsonConverter jsonParser = new JsonConverter();
    public RecyclerView recyclerView;
    public PreviewAdapter adapter;
    public LinearLayout loaderContainer;
    public EndlessScrollListener scrollListener;
    public ProgressBar progressBottom;
    /**
     * Read once in onCreate; it selects both previewType and the cell aspect ratio.
     */
    public int orientation;
    public PREVIEW_TYPE previewType;
    /**
     * Cell sizes include half_side_padding on both sides and are handed to the adapter.
     */
    public int itemWidth;
    public int itemHeight;
    public RelativeLayout errorLayout;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Stops the refresh spinner and hides the swipe layout, loader and bottom progress, then shows
     * the error layout. The message text is replaced only when the error carries a
     * networkResponse. A timeout or connection error gets the connection message; any other error
     * gets the server-down message, but only while the network is available. Otherwise the text
     * set in onCreate stays.
     */
    @Override
    public void onErrorResponse(RequestError error) {
        try {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            setErrorVisible(true);
            setRefreshVisible(false);
            this.setLoaderVisible(false);
            progressBottom.setVisibility(View.GONE);
            if (error != null) {
                error.printStackTrace();
                if (error.networkResponse != null) {
                    if ((error instanceof RequestTimeoutError) || (error instanceof NetworkConnectionError)) {
                        errorMessage.setText(getString(R.string.message_error_connection));
                        Toast.makeText(this, R.string.bad_connection, Toast.LENGTH_SHORT).show();
                    } else if (NetworkUtils.isNetworkAvailable(this) == true) {
                        errorMessage.setText(getString(R.string.server_down));
                        Toast.makeText(this, R.string.server_downT, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * With a network, builds a GET request and expires its cache entry, so the queue must go to
     * the server, then enqueues it. Without a network, it shows the same error state as
     * onErrorResponse, with the connection message.
     */
    public void requestPreviews(String url, RequestResponse.ResponseListener<String> responseListener) {
        Log.i("HD_PopularFragment", "loadPreviews: " + url);


        if (NetworkUtils.isNetworkAvailable(this)) {
            BaseRequest jsonObjectRequest = new JsonStringRequest(Request.Method.GET, url, responseListener, this);
            // Drop any cached copy so the list is fetched fresh
            ((DiskRequestCache) VolleySingleton.getInstance(this).getCache()).invalidate(jsonObjectRequest.getCacheKey(), true);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
            jsonObjectRequest.retryPolicy = new RequestRetryPolicy(20000, 1, 1.0F);
        } else {
            progressBottom.setVisibility(View.GONE);
            this.setLoaderVisible(false);
            setErrorVisible(true);
            setRefreshVisible(false);
            if (NetworkUtils.isNetworkAvailable(this) == false) {
                errorMessage.setText(getString(R.string.message_error_connection));
                Toast.makeText(this, R.string.bad_connection, Toast.LENGTH_SHORT).show();
            } else {
                errorMessage.setText(getString(R.string.server_down));
                Toast.makeText(this, R.string.server_downT, Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Parses the body and lets showResponse set visibility first. It then empties the adapter so
     * the new page replaces the old items instead of being appended, stores the server's total
     * count, and adds the previews. Any exception is logged with the raw response, and the later
     * view updates are skipped. Example: if parsing yields null, showResponse shows the error
     * layout, then getCount() throws, so the loader stays as it was.
     */
    public RequestResponse.ResponseListener<String> responseListener = new RequestResponse.ResponseListener<String>() {
        @Override
        public void onResponse(String response) {
            try {
                PreviewsResponse previewsResponse = jsonParser.fromJson(response, PreviewsResponse.class);

                showResponse(previewsResponse);
                if (adapter.getItemCount() > 0) {
                    adapter.clear();
                }
                adapter.totalCount = previewsResponse.getCount();
                adapter.addPreviews(previewsResponse.getPreviews());

                setLoaderVisible(false);
                progressBottom.setVisibility(View.GONE);
                setRecyclerVisible(true);
                swipeRefresh.setRefreshing(false);
                Log.e("ResponseSize", "" + previewsResponse.getPreviews().length);


            } catch (Exception e) {
                Log.i("HD_PopularFragment", "response was: " + response);
                Log.d("HD_PopularFragment", "onResponse: " + e.getMessage());


            }

        }

    };

    /**
     * page is 1-based and restored from the saved "page" key. limit fixes 24 previews per request.
     * searchText is restored from "text".
     */
    public int page;
    public int limit = 24;
    public CharSequence searchText;

    public TextView errorMessage;
    public int categoryId;
    /**
     * Reset to false in onCreate; set to true once an ad is placed, and in onPause. While false,
     * onResume may start a new ad load.
     */
    public boolean adShown = false;

    /**
     * Each step that can fail or refresh calls setRefreshVisible, which needs swipeRefresh. So
     * swipeRefresh is looked up before requestPreviews is called at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_wallpapers);
        adShown = false;
        findViewById(R.id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // A missing "categoryid" extra gives category 0. The "category" extra becomes the title
        // text.
        categoryId = intent.getIntExtra("categoryid", 0);
        String categoryName = intent.getStringExtra("category");
        // Replacing a null bundle with an empty one means the lookups below fall back to their
        // defaults on a fresh start: page 1, no text.
        if (savedInstanceState == null)
            savedInstanceState = new Bundle();
        orientation = getResources().getConfiguration().orientation;
        // The lowercase name of this value becomes the "type" query parameter.
        previewType = (orientation == Configuration.ORIENTATION_LANDSCAPE)
                ? PREVIEW_TYPE.ICO_H : PREVIEW_TYPE.ICO_V;
        page = savedInstanceState.getInt("page", 1);
        searchText = savedInstanceState.getCharSequence("text", null);
        savedInstanceState.getBoolean("opened", false);
        Resources resources = getResources();
        int columnsCount = resources.getInteger(R.integer.columns_count);
        int sidePadding = resources.getDimensionPixelSize(R.dimen.half_side_padding);
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        int totalSidePadding = resources.getDimensionPixelSize(R.dimen.side_padding) * 2;
        // The available width is the screen width minus side_padding on each side, split across
        // columns_count columns with half_side_padding.
        int size = ItemSizeCalculator.calculateItemSize(columnsCount, sidePadding, screenWidth - totalSidePadding, columnsCount);
        int width;
        int height;
        // Landscape cells are 16:9 and portrait cells 9:16, using integer division. Example: size
        // 360 gives a landscape height of 9*360/16 = 202 (202.5 truncated) and a portrait height
        // of 16*360/9 = 640.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = size;
            height = (9 * width) / 16;
        } else {
            width = size;
            height = (16 * width) / 9;
        }

        // Example: with a padding of 8 and a portrait size of 360, the cell is 376 wide and 656
        // high.
        itemWidth = width + sidePadding * 2;
        itemHeight = height + sidePadding * 2;


        errorLayout = findViewById(R.id.layout_error_connection);
        Button refresh = findViewById(R.id.error_button_retry);
        errorMessage = findViewById(R.id.error_message);
        // The initial error text depends on connectivity when the activity is created.
        // onErrorResponse replaces it only for some errors.
        errorMessage.setText((NetworkUtils.isNetworkAvailable(this)) ? getString(R.string.server_down) : getString(R.string.message_error_connection));
        setErrorVisible(false);
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadPreviews();
            }
        });

        TextView title = findViewById(R.id.appbar1);
        title.setText(categoryName);

        loaderContainer = findViewById(R.id.loader_container);
        recyclerView = findViewById(R.id.recycler_grid);
        progressBottom = findViewById(R.id.progressBottom);
        progressBottom.setVisibility(View.GONE);
        adapter = new PreviewAdapter(
                this,
                itemWidth, itemHeight,
                new PreviewClickListener(this)
        );
        recyclerView.setAdapter(adapter);
        GridLayoutManager layoutManager = new GridLayoutManager(this,
                getResources().getInteger(R.integer.columns_count));
        // Prefetching 12 items and using a threshold of 9 for the grid scroll listener tune when
        // more rows are prepared and when the end of the list is treated as near.
        layoutManager.setInitialPrefetchItemCount(12);
        layoutManager.setSpanSizeLookup(new PreviewSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        scrollListener = new GridScrollListener(this, layoutManager);
        scrollListener.visibleThreshold = 9;
        recyclerView.addOnScrollListener(scrollListener);

        // The list stays hidden until a response containing previews makes it visible.
        this.setRecyclerVisible(false);

        String.valueOf(searchText);
        // Example query for portrait category 5: action=previews, page=1, type=ico_v, limit=24 and
        // category=5, joined by buildQuery after the API base URL and "?".
        final String url = String.format("%s?%s",
                VolleySingleton.WALLPAPERS_API_URL,
                buildQuery(buildParams(
                        previewType.name().toLowerCase(),
                        limit,
                        page,
                        categoryId)));
        adapter.clear();
        setLoaderVisible(true);
        progressBottom.setVisibility(View.GONE);
        recyclerView.scrollToPosition(0);

        swipeRefresh = findViewById(R.id.swipe_refresh_layout);
        setRefreshVisible(true);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.menu_background), getResources().getColor(R.color.gradient_center));
        // The distance is in pixels, so a short 20-pixel pull already triggers onRefresh.
        swipeRefresh.setDistanceToTriggerSync(20);
        swipeRefresh.setSize(SwipeRefreshLayout.DEFAULT);
        requestPreviews(url, responseListener);
    }


    /**
     * A purchased state empties and hides the bottom banner container. Otherwise an ad goes into
     * the big banner container.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onResume() {
        super.onResume();
        if (AppState.purchased == true) {
            RelativeLayout adContainer = findViewById(R.id.relative_bottom_native_banner);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);

        } else {
            RelativeLayout adContainer = findViewById(R.id.relative_big_native_banner);

            // The inflated layout starts with the shimmer placeholder shown and the ad content
            // hidden. Only the reuse paths below swap them at once; on a fresh load,
            // NativeAdLoadedHandler receives these views to fill later.
            LayoutInflater inflater = LayoutInflater.from(this);
            View successLayout = inflater.inflate(R.layout.google_native_banner_main, null);

            ShimmerFrameLayout shimmerFrameLayout = successLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout relativeLayout = successLayout.findViewById(R.id.relative_native_banner);
            NativeAdView nativeAdView = successLayout.findViewById(R.id.ad_view);
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);

            // There are three cases. If no ad is placed yet and none is cached, a loader is built
            // and started. If none is placed yet but one is cached, the cached ad is shown and
            // recorded. If one is already placed, the cached ad, if any, is bound again without
            // loading or recording.
            if (!adShown) {
                NativeAdItem mNativeAd = AppState.nativeAd;
                if (mNativeAd == null) {
                    String adUnitId = AppState.nativeAdId;
                    // The loader uses the shared AdsManager configuration and the unit id kept in
                    // AppState.
                    AdConfig adConfig = AdsManager.instance.adConfig;
                    AdOptions adOptions = AdOptionsFactory.create(adConfig);
                    NativeAdLoaderImpl adLoaderImpl = (NativeAdLoaderImpl) new NativeAdLoaderBuilder(adConfig, this, adUnitId, adOptions).create(this, false);
                    NativeAdLoadedHandler listener = new NativeAdLoadedHandler(this, shimmerFrameLayout, relativeLayout, nativeAdView, adContainer, successLayout);
                    // Each RemoteException is logged and setup continues. If building fails, an
                    // error wrapper stands in for the loader, so loadAd below is still called
                    // through the client.
                    try {
                        adLoaderImpl.addNativeAdLoadedListener(new NativeAdLoadedListener(listener));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to add google native ad listener", e);
                    }
                    AdListenerImpl adListener = new AdListenerImpl(this);
                    try {
                        adLoaderImpl.setAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to set AdListener.", e);
                    }
                    AdLoaderClient adLoaderClient;
                    try {
                        adLoaderClient = new AdLoaderClient(this, adLoaderImpl.build(), AdLog.requestMapper);
                    } catch (RemoteException e) {
                        AdLoadError adError = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoaderClient = new AdLoaderClient(this, new AdErrorWrapper(adError), AdLog.requestMapper);
                    }
                    AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
                    AdRequestOptions adRequest = AdRequestFactory.create(adRequestBuilder.extras, "B3EEABB8EE11C2BE770B684D95219ECB", adRequestBuilder);
                    try {
                        adLoaderClient.loader.loadAd(adLoaderClient.requestMapper.map(adLoaderClient.context, adRequest));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to load ad.", e);
                    }
                } else {
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);
                    if (mNativeAd != null) {
                        populateNativeAd(mNativeAd, nativeAdView);
                    }

                    adContainer.removeAllViews();
                    adContainer.addView(successLayout);

                    // After this, adShown is true, so later resumes take the reuse branch.
                    AppState.markNativeAdShown(this);
                    adShown = true;
                }

            } else {
                Log.e("aaaaa", "adshowoldset:show ");

                NativeAdItem mNativeAd = AppState.nativeAd;
                if (mNativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);
                    populateNativeAd(mNativeAd, nativeAdView);

                    adContainer.removeAllViews();
                    adContainer.addView(successLayout);


                }
            }
        }
        // Returns the grid to the item last viewed in HD_PictureActivity, when lastPosition is
        // positive and startPosition is 0.
        if (HD_PictureActivity.lastPosition > 0 && HD_PictureActivity.startPosition == 0) {
            Objects.requireNonNull(recyclerView.getLayoutManager()).scrollToPosition(HD_PictureActivity.lastPosition);
        }

    }

    /**
     * Always returns exactly five string entries: action, page, type, limit and category.
     */
    public Map buildParams(String type, int limit, int page, int categoryId) {
        Map<String, String> params = new HashMap<>(5);
        params.put("action", "previews");
        params.put("page", String.valueOf(page));
        params.put("type", type);
        params.put("limit", String.valueOf(limit));
        params.put("category", String.valueOf(categoryId));
        return params;
    }


    /**
     * Each helper maps true to VISIBLE and false to GONE, so a hidden view also takes up no layout
     * space.
     */
    public void setLoaderVisible(boolean isVisible) {
        loaderContainer.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    public void setRecyclerVisible(boolean isVisible) {
        recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRefreshVisible(boolean isVisible) {
        swipeRefresh.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    public void setErrorVisible(boolean isVisible) {
        errorLayout.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets page to 1 so that a refresh always reloads the first page, hides the error, clears
     * the grid, shows the loader and scrolls to the top. It then sends the same uncached request
     * as requestPreviews. It does not show the swipe layout again; showResponse does that only
     * when previews arrive.
     */
    public final void reloadPreviews() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            page = 1;
            setErrorVisible(false);


        String.valueOf(searchText);
        final String url = String.format("%s?%s",
                VolleySingleton.WALLPAPERS_API_URL,
                buildQuery(buildParams(
                        previewType.name().toLowerCase(),
                        limit,
                        page,
                        categoryId)));


        adapter.clear();
        progressBottom.setVisibility(View.GONE);
        setLoaderVisible(true);
        recyclerView.scrollToPosition(0);
        BaseRequest jsonObjectRequest = new JsonStringRequest(Request.Method.GET, url, responseListener, this);
        // Drop any cached copy so the list is fetched fresh
        ((DiskRequestCache) VolleySingleton.getInstance(this).getCache()).invalidate(jsonObjectRequest.getCacheKey(), true);
        VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
        jsonObjectRequest.retryPolicy = new RequestRetryPolicy(20000, 1, 1.0F);

        } else {
            progressBottom.setVisibility(View.GONE);
            this.setLoaderVisible(false);
            setErrorVisible(true);
            setRefreshVisible(false);
            if (NetworkUtils.isNetworkAvailable(this) == false) {
                errorMessage.setText(getString(R.string.message_error_connection));
                Toast.makeText(this, R.string.bad_connection, Toast.LENGTH_SHORT).show();
            } else {
                errorMessage.setText(getString(R.string.server_down));
                Toast.makeText(this, R.string.server_downT, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Joins the entries as key=value pairs with "&", in the map's iteration order, which a HashMap
     * does not fix. Example: {page=2, limit=24} may give "page=2&limit=24" or "limit=24&page=2".
     * Values are inserted as they are, and an empty map gives an empty string.
     */
    public static String buildQuery(Map<String, String> params) {
        Set<Map.Entry<String, String>> entries = params.entrySet();
        String[] paramsList = new String[entries.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : entries) {
            paramsList[i] = String.format("%s=%s", entry.getKey(), entry.getValue());
            i++;
        }
        return TextUtils.join("&", paramsList);
    }

    /**
     * A null response shows the error layout, with the message chosen by connectivity. A non-empty
     * preview array shows the list and the swipe layout. An empty array changes nothing here, and
     * responseListener then makes the list visible anyway.
     */
    public void showResponse(PreviewsResponse response) {
        if (response == null) {
            recyclerView.setVisibility(View.GONE);
            setErrorVisible(true);
            setRefreshVisible(false);
            if (NetworkUtils.isNetworkAvailable(this) == false) {
                errorMessage.setText(getString(R.string.message_error_connection));
                Toast.makeText(this, R.string.bad_connection, Toast.LENGTH_SHORT).show();
            } else {
                errorMessage.setText(getString(R.string.server_down));
                Toast.makeText(this, R.string.server_downT, Toast.LENGTH_SHORT).show();
            }

        } else if (response.getPreviews().length > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            setRefreshVisible(true);
            setRecyclerVisible(true);
        }
    }


    /**
     * The asset views are registered before setNativeAd, which is called last. The casts expect
     * ad_headline and ad_body to be TextViews and ad_call_to_action a Button.
     */
    public void populateNativeAd(NativeAdItem nativeAd, NativeAdView adView) {
//Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        if (adView.getMediaView() != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

//Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.findViewById(R.id.ad_notification_view);
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


//Hands the populated view over to the ads SDK.
        adView.setNativeAd(nativeAd);
    }

    /**
     * A pull gesture takes the same path as the retry button.
     */
    @Override
    public void onRefresh() {
        reloadPreviews();
    }


    /**
     * The close button and the home menu item both route here, so each counts toward
     * AppState.backPressCount, after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.backPressCount++;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Marking the ad as shown here means the next onResume re-binds the cached ad instead of
     * starting a new load.
     */
    @Override
    public void onPause() {
        super.onPause();
        adShown = true;
    }
}
