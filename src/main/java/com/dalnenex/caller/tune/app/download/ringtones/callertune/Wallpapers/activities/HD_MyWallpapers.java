/*
 * Shows the wallpapers found in one app directory as a three-span grid, with a native ad banner
 * whose handling depends on purchase state. onCreate works out cell sizes from screen width and
 * orientation. Both onCreate and onResume call loadFiles and then, after a 500 ms delay on the
 * main thread, build a fresh WallpaperAdapter from files and show or hide the empty-state view.
 * onResume also chooses between requesting a native ad, showing the cached AppState.nativeAd, or
 * hiding the banner for purchased users. The adShown flag links these steps: onPause sets it, so
 * later resumes only reuse a cached ad instead of requesting one.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.enums.PREVIEW_TYPE;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;

import unnamed.AdConfig;
import unnamed.AdConfigFactory;
import unnamed.AdConfiguration;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderBuilder;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.NativeAdLoaderImpl;
import unnamed.AdRequestBuilder;
import unnamed.AdRequest;
import unnamed.AdRequestFactory;
import unnamed.AdsManager;
import unnamed.AppState;
import unnamed.GridSizeCalculator;
import unnamed.DirectoryHelper;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoader;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdListenerImpl;
import unnamed.StringConcatHelper;
import unnamed.ViewVisibilityHelper;
import unnamed.WallpaperAdapter;

public class HD_MyWallpapers extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Never null once loadFiles has run; the delayed runnables read its length directly.
     */
    public File[] files;
    /**
     * Cell width in pixels including half padding on both sides; every adapter built here receives
     * it.
     */
    public int itemWidth;
    public int itemHeight;
    public RecyclerView recyclerView;
    public View noDataView;
    /**
     * False only until a cached ad is first shown or the activity first pauses; while it is true,
     * onResume never starts a new ad request.
     */
    public boolean adShown = false;

    public String saveDirectory;

    public WallpaperAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_wallpapers);

        PREVIEW_TYPE previewType = getResources().getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE ? PREVIEW_TYPE.ICO_H : PREVIEW_TYPE.ICO_V;

        Resources res = getResources();
        int numColumns = res.getInteger(R.integer.columns_count);
        int halfPadding = res.getDimensionPixelSize(R.dimen.half_side_padding);

        // Available width is the screen width minus side padding on both edges; the result is the
        // cell width before the half padding is added below.
        int itemWidth = GridSizeCalculator.calculateItemSize(numColumns, halfPadding,
                res.getDisplayMetrics().widthPixels - 2 * res.getDimensionPixelSize(R.dimen.side_padding), numColumns);
        // Cells follow the screen shape with integer division: portrait height is width times
        // 16/9, landscape height is width times 9/16. For a width of 300, portrait gives 4800/9 =
        // 533 and landscape gives 2700/16 = 168.
        int itemHeight = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (itemWidth * 9) / 16 : (itemWidth * 16) / 9;
        // Padding is added after the ratio is applied, so only the image area keeps the ratio;
        // with half padding 8 and width 300 in portrait the cell becomes 316 by 549.
        this.itemWidth = (halfPadding * 2) + itemWidth;
        this.itemHeight = (halfPadding * 2) + itemHeight;

        this.adShown = false;
        this.saveDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "/" + getResources().getString(R.string.app_name);

        recyclerView = findViewById(R.id.listView1);
        // The span count is fixed at three here; columns_count only affects the computed cell
        // width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);

        noDataView = findViewById(R.id.nodatafound);
        noDataView.setVisibility(View.GONE);
        getApplicationContext();


        loadFiles();
        // files is read when the runnable fires, not when it is posted, so it sees whatever the
        // latest loadFiles call left, including the one onResume makes right after onCreate.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                HD_MyWallpapers allWallpaperGrid = HD_MyWallpapers.this;
                allWallpaperGrid.adapter = new WallpaperAdapter(HD_MyWallpapers.this, allWallpaperGrid.itemWidth, allWallpaperGrid.itemHeight, allWallpaperGrid.files);
                recyclerView.setAdapter(HD_MyWallpapers.this.adapter);

                // The no-data case is an empty array rather than null, because loadFiles replaces
                // null with an empty array.
                if (files.length < 1) {
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    noDataView.setVisibility(View.GONE);
                }
            }

        }, 500);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Purchased users get the bottom container, which is emptied and hidden; everyone else
        // gets the big container for the ad.
        RelativeLayout bannerContainer = findViewById(AppState.purchased ? R.id.relative_bottom_native_banner : R.id.relative_big_native_banner);
        if (AppState.purchased) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        } else {

            // A new ad layout is inflated on every resume, with the shimmer placeholder visible
            // and the ad content hidden until an ad is bound.
            View adLayout = LayoutInflater.from(HD_MyWallpapers.this).inflate(R.layout.google_native_banner_main, null);
            ShimmerFrameLayout shimmerFrameLayout = adLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout relativeLayout = adLayout.findViewById(R.id.relative_native_banner);
            NativeAdView adView = adLayout.findViewById(R.id.ad_view);

            shimmerFrameLayout.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.GONE);

            if (!adShown) {

                // No cached ad: a loader is built whose callback handler receives the placeholder,
                // content layout, ad view, container and inflated layout so it can swap them in
                // when an ad arrives; this branch leaves adShown false.
                if (AppState.nativeAd == null) {

                    String adUnitId = AppState.nativeBannerId;
                    AdConfiguration configuration = AdsManager.instance.configuration;
                    AdConfig adConfig = AdConfigFactory.create(configuration);
                    AdLoaderBuilder builder = new AdLoaderBuilder(configuration, this, adUnitId, adConfig);

                    NativeAdLoaderImpl googleLoader = (NativeAdLoaderImpl) builder.build(HD_MyWallpapers.this, false);

                    // Each registration step logs a RemoteException and carries on, so a failed
                    // listener does not stop the request.
                    try {
                        googleLoader.setNativeAdCallback(new NativeAdCallback(new NativeAdLoadedHandler(this, shimmerFrameLayout, relativeLayout, adView, bannerContainer, adLayout)));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to add google native ad listener", e);
                    }

                    try {
                        googleLoader.setAdListener(new AdListenerWrapper(new AdListenerImpl(this)));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to set AdListener.", e);
                    }

                    NativeAdLoader adLoader;
                    // If the underlying loader cannot be obtained, the NativeAdLoader is built
                    // around an AdErrorWrapper instead, so the loadAd call below still has an
                    // object to call.
                    try {
                        adLoader = new NativeAdLoader(this, googleLoader.getAdLoaderImpl(), AdLog.requestMapper);
                    } catch (RemoteException e) {
                        AdLoadError adError = AdErrorFactory.createError("Failed to build AdLoader.", e);
                        adLoader = new NativeAdLoader(this, new AdErrorWrapper(adError), AdLog.requestMapper);
                    }

                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    // The request combines a fresh builder's test-device list with one fixed
                    // device id string.
                    AdRequest request = AdRequestFactory.create(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);

                    try {
                        adLoader.service.loadAd(adLoader.requestMapper.buildRequest(adLoader.context, request));
                    } catch (RemoteException e) {
                        AdLog.warn("Failed to load ad.", e);
                    }
                } else {

                    // A cached ad is bound at once: the placeholder is hidden, the content is
                    // shown, the ad view is filled and the layout is swapped into the container.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);

                    if (AppState.nativeAd != null)
                        populateAdView(AppState.nativeAd, adView);

                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adLayout);

                    // adShown is set after marking, so later resumes take the reuse branch.
                    AppState.markNativeAdShown(HD_MyWallpapers.this);

                    adShown = true;
                }
            } else {
                Log.e("aaaaa", "adshowoldset:show ");

                // Once adShown is true nothing is requested; with no cached ad the container is
                // left unchanged and the newly inflated layout is discarded.
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, relativeLayout, View.VISIBLE);

                    populateAdView(AppState.nativeAd, adView);

                    bannerContainer.removeAllViews();
                    bannerContainer.addView(adLayout);
                }
            }

        }
        Log.e("aaaaa", "onresume");
        // Only exceptions thrown while loading files or posting the runnable are caught here;
        // errors inside the runnable happen later on the main thread and are not caught by this
        // block.
        try {
            loadFiles();

            // The no-argument Handler binds to the current thread's looper, which is the main
            // thread during onResume.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A new adapter replaces the old one on every resume, so files added or
                    // removed while the screen was paused show up.
                    adapter = new WallpaperAdapter(HD_MyWallpapers.this, itemWidth, itemHeight, files);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                    if (files.length < 1) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);

                    }
                }

            }, 500);


        } catch (Exception e) {
            ViewVisibilityHelper.logException(e, StringConcatHelper.builder("aaaa "), "aaaaa");
        }
    }

    /**
     * A non-empty array is cleared first, so a directory that has stopped existing leaves an empty
     * list rather than stale files. A directory that is absent or cannot be listed (File.listFiles
     * gives null) leaves an empty list too.
     */
    public final void loadFiles() {

        if(files!=null)
          if(files.length>0) {
            files = new File[0];
        }

        File directory = DirectoryHelper.getDirectory(getResources().getString(R.string.directory_name));
        if (directory.isDirectory()) {
            files = directory.listFiles();

        }
        // Also covers a first call where files started null and the directory check failed.
        if (files == null) {
            files = new File[0];
        }
    }

    /**
     * Registers the headline, body and call-to-action views with the ad view and fills their text,
     * then calls setNativeAd last so the ad is bound to the views already registered.
     */
    public void populateAdView(LoadedNativeAd nativeAd, NativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        MediaView adMediaView = adView.getMediaView();
        if (adMediaView == null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Adds one to the shared AppState counter after the normal back handling.
        ++AppState.backPressCount;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on any pause, even if no ad was displayed, so coming back to this screen never
        // starts a second request.
        adShown = true;
    }

}
