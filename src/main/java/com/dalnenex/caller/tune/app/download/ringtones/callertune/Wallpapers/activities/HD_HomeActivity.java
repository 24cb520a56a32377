/*
 * Home screen that loads a HomeFragment into the frame layout and opens HD_MyWallpapers from the
 * creation icon, going through AppState.startActivityWithLoader unless the purchased flag is set.
 * onResume runs the same native ad flow as the downloaded-wallpaper screen. For purchasers it
 * hides the container; otherwise it inflates a shimmer layout and either requests an ad or shows
 * AppState.nativeAd. adShown starts false in onCreate and becomes true through onPause or a shown
 * cached ad, after which resumes only redraw the cached ad.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

import unnamed.AdConfigFactory;
import unnamed.AdErrorFactory;
import unnamed.AdLog;
import unnamed.AdLogger;
import unnamed.AdRequestFactory;
import unnamed.AppState;
import unnamed.AdListenerImpl;
import unnamed.HomeFragment;
import unnamed.NativeAdLoadedHandler;
import unnamed.ViewVisibilityHelper;
import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.NativeAdCallback;
import unnamed.AdLoaderBuilderService;
import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.FailedAdLoader;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;
import unnamed.NativeAdRequestBuilder;

public class HD_HomeActivity extends AppCompatActivity {

    /**
     * Selects the onResume branch; once true, this activity makes no new ad request until onCreate
     * runs again.
     */
    public boolean adShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        adShown = false;

        HomeFragment homeFragment = new HomeFragment();
        // replace() runs on every onCreate, including recreation, so a new HomeFragment takes over
        // whatever the frame held.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, homeFragment).commit();


        ImageView myCreation = findViewById(R.id.my_img_creation);
        myCreation.setOnClickListener(v -> {
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(this, new Intent(HD_HomeActivity.this, HD_MyWallpapers.class), "Preparing Wallpaper");
            } else {
                startActivity(new Intent(HD_HomeActivity.this, HD_MyWallpapers.class));
            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AppState.purchased) {
            // Purchasers clear and hide relative_native_big, a different container from the
            // relative_big_native_banner that the ad branch fills.
            RelativeLayout adContainer = findViewById(R.id.relative_native_big);
            adContainer.removeAllViews();
            adContainer.setVisibility(View.GONE);
        } else {
            RelativeLayout adContainer = findViewById(R.id.relative_big_native_banner);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflated anew on each resume; this method attaches it to the container only when a
            // cached ad exists.
            View inflatedLayout = inflater.inflate(R.layout.google_native_banner_main, null);

            ShimmerFrameLayout shimmerContainer = inflatedLayout.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout nativeBannerLayout = inflatedLayout.findViewById(R.id.relative_native_banner);
            NativeAdView adView = inflatedLayout.findViewById(R.id.ad_view);

            shimmerContainer.setVisibility(View.VISIBLE);
            nativeBannerLayout.setVisibility(View.GONE);


            if (adShown == false) {

                // No cached native ad yet: build a loader and request one.
                if (AppState.nativeAd == null) {

                    String adUnitId = AppState.nativeBannerId;
                    AdClientFactory adConfig = AdClientRegistry.instance.clientFactory;
                    // The builder takes this activity and the native banner unit id from AppState,
                    // and its create call returns the service used for the next three steps.
                    AdLoaderBuilderService adManager = (AdLoaderBuilderService) new AdLoaderBuilder(adConfig, HD_HomeActivity.this, adUnitId, AdConfigFactory.create(adConfig)).create(this, false);


                    // The handler is given the container and the inflated layout, and this branch
                    // itself never adds the layout to the container.
                    NativeAdLoadedHandler listener = new NativeAdLoadedHandler(this, shimmerContainer, nativeBannerLayout, adView, adContainer, inflatedLayout);
                    try {
                        adManager.withNativeAdListener(new NativeAdCallback(listener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to add google native ad listener", e);
                    }


                    AdListenerImpl adListener = new AdListenerImpl(HD_HomeActivity.this);
                    try {
                        adManager.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdLog.logError("Failed to set AdListener.", e);
                    }


                    AdLoader adLoader;
                    try {
                        // A RemoteException here wraps the error in a FailedAdLoader, so loadAd
                        // below still runs on a loader object.
                        adLoader = new AdLoader(HD_HomeActivity.this, adManager.buildLoader(), AdLog.adSettings);
                    } catch (RemoteException e) {
                        AdLoaderFailure error = AdErrorFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(HD_HomeActivity.this, new FailedAdLoader(error), AdLog.adSettings);
                    }

                    NativeAdRequestBuilder adRequestBuilder = new NativeAdRequestBuilder();
                    AdRequest request = AdRequestFactory.build(adRequestBuilder.testDevices,"B3EEABB8EE11C2BE770B684D95219ECB",adRequestBuilder);

                    try {
                        // A failure to send the request is only logged as a warning.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, request));
                    } catch (RemoteException e) {
                        AdLog.logWarning("Failed to load ad.", e);
                    }


                } else {
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    UnifiedNativeAd nativeAd = AppState.nativeAd;

                    if (nativeAd != null) {
                        populateNativeAd(nativeAd, adView);
                    }
                    adContainer.removeAllViews();
                    adContainer.addView(inflatedLayout);
                    // Recorded both in AppState and locally, so the next resume takes the reuse
                    // branch.
                    AppState.markNativeAdShown(HD_HomeActivity.this);
                    adShown = true;


                }


            } else if (adShown == true) {
                // Reuse branch: when the cached ad has been cleared, nothing is attached and the
                // container keeps its previous content.
                Log.e("aaaaa", "adshowoldset:show ");
                UnifiedNativeAd nativeAd = AppState.nativeAd;
                if (nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerContainer, View.GONE, nativeBannerLayout, View.VISIBLE);
                    populateNativeAd(nativeAd, adView);
                    adContainer.removeAllViews();
                    adContainer.addView(inflatedLayout);
                }


            }


        }
    }

    /**
     * Same binding as in HD_DownloadedWallpaper, except that requireNonNull makes null media
     * content throw a NullPointerException here instead of being passed to setMediaContent.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView nativeAdView) {
        // Initialize MediaView and set the media content
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setMediaView(mediaView);
        if (nativeAdView.getMediaView() != null) {
            mediaView.setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
        }

        // Initialize other views in ad layout
        TextView headline = nativeAdView.findViewById(R.id.ad_headline);
        TextView body = nativeAdView.findViewById(R.id.ad_body);
        Button callToAction = nativeAdView.findViewById(R.id.ad_call_to_action);

        // Set views to respective elements in ad layout
        nativeAdView.setHeadlineView(headline);
        nativeAdView.setBodyView(body);
        nativeAdView.setCallToActionView(callToAction);

        // Set assets with content from ad
        ((TextView) Objects.requireNonNull(nativeAdView.getHeadlineView())).setText(nativeAd.getHeadline());
        ((TextView) Objects.requireNonNull(nativeAdView.getBodyView())).setText(nativeAd.getBody());
        ((Button) Objects.requireNonNull(nativeAdView.getCallToActionView())).setText(nativeAd.getCallToAction());

        // Register native ad Object with nativeAdView
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onBackPressed() {

        // Incremented before super.onBackPressed, the reverse of the downloaded-wallpaper screen;
        // either way each back press adds one.
        AppState.backPressCount++;
        super.onBackPressed();


    }


    @Override
    public void onPause() {
        super.onPause();

        // Set on every pause, so returning from HD_MyWallpapers reuses the cached ad instead of
        // requesting another.
        adShown = true;

    }


}
