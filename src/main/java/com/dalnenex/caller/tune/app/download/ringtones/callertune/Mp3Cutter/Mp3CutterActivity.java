/*
 * Hosts a ContentFragment inside a screen that also shows a native ad banner and an optional
 * promotional image. onCreate shows the promo image only when AppState.qurekaUrl is non-empty, and
 * it loads the fragment into the fmload container. Each onResume either hides the bottom banner
 * for purchased users or fills the big banner container. There, the isPaused flag and the cached
 * AppState.nativeAd decide whether a fresh ad is requested through the ad loader chain or the
 * cached ad is drawn again. isPaused starts false in onCreate and is set true by onPause and after
 * a cached ad is first shown.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Mp3Cutter;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.ExitActivity;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdErrorFactory;
import unnamed.AdErrorWrapper;
import unnamed.AdListenerImpl;
import unnamed.AdListenerWrapper;
import unnamed.AdLoadError;
import unnamed.AdLoaderClient;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdOptionsFactory;
import unnamed.AdRequestFactory;
import unnamed.AdRequestOptions;
import unnamed.AdRequestParams;
import unnamed.AdRequestBuilder;
import unnamed.AppState;
import unnamed.ContentFragment;
import unnamed.LoadedNativeAd;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoaderImpl;
import unnamed.NativeAdLoaderBuilder;
import unnamed.NativeAdLoadedListener;
import unnamed.ViewVisibilityHelper;

public class Mp3CutterActivity extends AppCompatActivity {
    public FrameLayout loadContainer;
    public RelativeLayout adContainer;
    public ImageView adImage;
    /**
     * False only between onCreate and the first pause or cached-ad display; while it is false,
     * onResume may start a new ad load.
     */
    public boolean   isPaused = false;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Purchased users get the bottom banner container emptied and hidden, and no ad is loaded.
        if (AppState.purchased) {
            RelativeLayout relative_big_native_banner = findViewById(R.id.relative_bottom_native_banner);
            relative_big_native_banner.removeAllViews();
            relative_big_native_banner.setVisibility(View.GONE);
        } else {
            RelativeLayout relative_main_banner_item = findViewById(R.id.relative_big_native_banner);

                LoadedNativeAd nativeAd = null;
                // A fresh banner view with no parent is inflated on every resume and joins the
                // container only on the paths below that add it; until then its shimmer is visible
                // and its ad layout hidden.
                View adView = LayoutInflater.from(this).inflate(
                        R.layout.google_native_banner_main, null);
                ShimmerFrameLayout containerShimmer = adView.findViewById(R.id.shimmer_view_container_banner);
                RelativeLayout adLayout = adView.findViewById(R.id.relative_native_banner);
                NativeAdView nativeAdView = adView.findViewById(R.id.ad_view);
                containerShimmer.setVisibility(View.VISIBLE);
                adLayout.setVisibility(View.GONE);

            if (!isPaused) {
                // With no cached ad, a loader is built for AppState.nativeBannerId and an ad is
                // requested. NativeAdLoadedHandler receives the shimmer, layout, ad view,
                // container and inflated view so it can finish the display when the ad arrives.
                if (AppState.nativeAd == null) {
                    String id = AppState.nativeBannerId;
                    AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
                    AdRequestOptions adRequestOptions = AdOptionsFactory.create(clientFactory);
                    NativeAdLoaderImpl builder = (NativeAdLoaderImpl) new NativeAdLoaderBuilder(
                            clientFactory,
                            this,
                            id,
                            adRequestOptions
                    ).build(this, false);
                    AdLoaderClient adLoader = null;

                    NativeAdLoadedHandler nativeAdLoadListener = new NativeAdLoadedHandler(this, containerShimmer, adLayout, nativeAdView, relative_main_banner_item, adView);
                    // Call setNativeAdLoadedListener on the builder
                    try {
                        // Each builder call can throw RemoteException; failures are logged and the
                        // chain continues, so a missing listener does not stop the load.
                        builder.setNativeAdLoadedListener(new NativeAdLoadedListener(nativeAdLoadListener));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to add google native ad listener", e);
                    }

                    try {
                        builder.setAdListener(new AdListenerWrapper(new AdListenerImpl(this)));
                    } catch (RemoteException e) {
                        AdLog.error("Failed to set AdListener.", e);
                    }

                    // If building the loader throws, an AdLoaderClient is still created around an
                    // AdErrorWrapper, so adLoader is never null at the loadAd call below.
                    try {
                        adLoader = new AdLoaderClient(this, builder.build(), AdLog.callbackExecutor);
                    } catch (RemoteException e) {
                        AdLoadError adError = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoaderClient(this, new AdErrorWrapper(adError), AdLog.callbackExecutor);
                    }
                    AdRequestBuilder requestBuilder = new AdRequestBuilder();
                    AdRequestParams requestParams =
                            AdRequestFactory.create(requestBuilder.context, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);

                    try {
                        // A load failure is only logged as a warning; nothing here restores the
                        // shimmer or hides the layout.
                        adLoader.adManager.loadAd(adLoader.requestBuilder.build(adLoader.context, requestParams));
                    } catch (RemoteException e) {
                        AdLog.warning("Failed to load ad.", e);
                    }

                } else {
                    // A cached ad exists: the shimmer is hidden, the ad layout shown, the ad bound
                    // and the view swapped into the container. Then isPaused is set so later
                    // resumes take the redraw branch.
                    AdLogger.logAndSetVisibilities("aaaaa",
                            "forNativeAd:"
                                    + "show ", containerShimmer, View.GONE, adLayout, View.VISIBLE
                    );
                    nativeAd = AppState.nativeAd;
                    if (nativeAd != null) {
                        populateNativeAd(nativeAd, nativeAdView);
                    }
                    relative_main_banner_item.removeAllViews();
                    relative_main_banner_item.addView(adView);
                    AppState.markNativeAdShown(this);
                    isPaused = true;
                }

            } else {
                // After a pause, the cached ad, if there is one, is bound to the newly inflated
                // view; with no cached ad the container keeps whatever it already holds.
                Log.e("aaaaa", "adshowoldset:" + "show ");
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(containerShimmer,View.GONE,adLayout,View.VISIBLE);

                    populateNativeAd(AppState.nativeAd, nativeAdView);
                    relative_main_banner_item.removeAllViews();
                    relative_main_banner_item.addView(adView);
                }
            }

        }
    }

    /**
     * Every asset view is registered on the NativeAdView before setNativeAd, which the Google
     * Mobile Ads native view needs so it can bind the ad and track clicks on those views.
     */
    public void populateNativeAd(LoadedNativeAd nativeAd, NativeAdView adView) {
        // Set the ad assets.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Media content is set only when the layout provides an ad_media view.
        if (adView.getMediaView() != null)
            mediaView.setMediaContent(nativeAd.getMediaContent());

        TextView headLineTV = adView.findViewById(R.id.ad_headline);
        TextView bodyTV = adView.findViewById(R.id.ad_body);
        Button callActionBTN = adView.findViewById(R.id.ad_call_to_action);
        adView.setHeadlineView(headLineTV);
        adView.setBodyView(bodyTV);
        adView.setCallToActionView(callActionBTN);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        //for body view
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        //for call to action button text

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onBackPressed() {
        // finish() is called without super, so the fragment transaction added to the back stack in
        // onCreate is not popped first; a back press always closes the screen.
        AppState.backPressCount++;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mp3_cutter);
        loadContainer = findViewById(R.id.fmload);
        adImage = findViewById(R.id.qurakaads);
        adContainer = findViewById(R.id.qurakaadsview);
        // Calling equals on qurekaUrl requires that it is not null.
        if (!AppState.qurekaUrl.equals("")) {
            adContainer.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.dureka).into(adImage);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        // The click listener is attached even when the promo container is hidden; a GONE view gets
        // no clicks.
        adContainer.setOnClickListener(v -> ExitActivity.openStoreLink(Mp3CutterActivity.this));
        isPaused=false;
        ContentFragment fragment = new ContentFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fmload, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set after super so the next onResume draws the cached ad again instead of starting
        // another load.
        isPaused = true;
    }


}
