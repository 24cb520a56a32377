/*
 * Shows a grid of twelve operator tiles and, unless AppState.purchased is set, a native ad below
 * them. Tapping a tile stores its number in AppState.selectedOperator and opens
 * SimSetCallertuneActivity, which reads that number in its own onCreate. The ad logic depends on
 * lifecycle order. onCreate clears adShown, and the first onResume either starts a load through
 * the ad loader chain or shows the ad already cached in AppState.nativeAd. onPause then sets
 * adShown, so later resumes only re-attach the cached ad.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Callertune;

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

import unnamed.AdLoader;
import unnamed.AdLog;
import unnamed.AdRequest;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilder;
import unnamed.NativeAdCallback;
import unnamed.AdLoaderBuilderService;
import unnamed.AdRequestHelper;
import unnamed.AdClientFactory;
import unnamed.AdLoaderFailureFactory;
import unnamed.AdapterCreatorFactory;
import unnamed.AdClientRegistry;
import unnamed.FailedAdLoader;
import unnamed.AdLoaderFailure;
import unnamed.UnifiedNativeAd;
import unnamed.AdSdkLog;
import unnamed.ViewVisibilityHelper;
import unnamed.NativeMediaContent;
import unnamed.NativeAdLoadedHandler;
import unnamed.AdLogger;
import unnamed.MediationAdapterFactory;
import unnamed.AdListenerImpl;
import unnamed.AppState;
import unnamed.NativeAdRequestBuilder;

public class CallertuneActivity extends AppCompatActivity {
    /**
     * Controls which path onResume takes. It is false from onCreate until the first onPause; while
     * false, onResume may start a new load, and once true it only re-attaches AppState.nativeAd.
     */
    public boolean adShown=false;
    public static final int defaultValue = 0;

    /**
     * Runs on every return to the screen and inflates a fresh ad layout each time. The
     * shimmer-to-content swap therefore starts from the same state on every call.
     */
    @Override
    public void onResume() {
        super.onResume();
        // For purchased users the bottom container is emptied and collapsed, and no ad request is
        // made.
        if (AppState.purchased) {
            RelativeLayout relativeLayout = findViewById(R.id.relative_bottom_native_banner);
            relativeLayout.removeAllViews();
            relativeLayout.setVisibility(View.GONE);
        } else {
            final RelativeLayout bannerSmall = findViewById(R.id.relative_big_native_banner);
            // Inflated with a null parent, so the view stays detached until bannerSmall.addView,
            // or until loadedHandler attaches it once a loaded ad arrives.
            View adView =  LayoutInflater.from(CallertuneActivity.this).inflate(R.layout.google_native_banner_main, null);
            ShimmerFrameLayout shimmerFrameLayout = adView.findViewById(R.id.shimmer_view_container_banner);
            RelativeLayout relativeNativeBanner = adView.findViewById(R.id.relative_native_banner);
            NativeAdView adViewGoogle = adView.findViewById(R.id.ad_view);
            // Starts with the shimmer placeholder showing and the ad content hidden. Each branch
            // below reverses this only when it has an ad to show.
            shimmerFrameLayout.setVisibility(View.VISIBLE);
            relativeNativeBanner.setVisibility(View.GONE);
            if (!adShown) {
                // With nothing cached, a loader is built and a request is sent. The views are
                // handed to NativeAdLoadedHandler, because the ad arrives later through that
                // callback and not as a return value here.
                if (AppState.nativeAd == null) {
                    String adUnitId = AppState.nativeAdId;
                    AdClientFactory clientApi = AdClientRegistry.instance.clientFactory;
                    MediationAdapterFactory adapterCreator = AdapterCreatorFactory.create(clientApi);
                    // The object returned by create is cast to AdLoaderBuilderService. If the cast
                    // fails, a ClassCastException ends onResume, since only RemoteException is
                    // caught around the later steps.
                    AdLoaderBuilderService loaderBuilder = (AdLoaderBuilderService) new AdLoaderBuilder(clientApi, this, adUnitId, adapterCreator).create(this, false);
                    NativeAdLoadedHandler loadedHandler = new NativeAdLoadedHandler(this, shimmerFrameLayout,
                            relativeNativeBanner, adViewGoogle, bannerSmall, adView);
                    // A RemoteException here is only logged and building carries on. The loader is
                    // then built without a native-ad callback, so loadedHandler is never reached.
                    try {
                        loaderBuilder.withNativeAdListener(new NativeAdCallback(loadedHandler));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to add google native ad listener", e);
                    }
                    AdListenerImpl adListener = new AdListenerImpl(this);
                    // The general listener is registered separately from the native-ad callback.
                    // Failing to register it does not stop the request either.
                    try {
                        loaderBuilder.withAdListener(new AdListenerWrapper(adListener));
                    } catch (RemoteException e) {
                        AdSdkLog.error("Failed to set AdListener.", e);
                    }
                    // If building the loader throws, a fallback AdLoader is built from the error
                    // instead. That way adLoader is always assigned before the load call below
                    // runs.
                    AdLoader adLoader;
                    try {
                        adLoader = new AdLoader(this, loaderBuilder.buildLoader(), AdLog.requestConverter);
                    } catch (RemoteException e) {
                        AdLoaderFailure error = AdLoaderFailureFactory.create("Failed to build AdLoader.", e);
                        adLoader = new AdLoader(this, new FailedAdLoader(error), AdLog.requestConverter);
                    }
                    NativeAdRequestBuilder requestBuilder = new NativeAdRequestBuilder();
                    // The request is built with one fixed test-device identifier added to the
                    // builder's testDevices collection.
                    AdRequest adRequest = AdRequestHelper.buildWithTestDevice(requestBuilder.testDevices, "B3EEABB8EE11C2BE770B684D95219ECB", requestBuilder);
                    try {
                        // The request is converted with the loader's own context and converter
                        // before loadAd. A failure is only logged, and the shimmer stays visible
                        // because nothing swaps it.
                        adLoader.loader.loadAd(adLoader.requestConverter.convert(adLoader.context, adRequest));
                    } catch (RemoteException e) {
                        AdSdkLog.warn("Failed to load ad.", e);
                    }
                } else {
                    // Cached ad path: hides the shimmer and shows the content in one call, then
                    // logs.
                    AdLogger.logAndSetVisibilities("aaaaa", "forNativeAd:show ", shimmerFrameLayout, View.GONE,
                            relativeNativeBanner, View.VISIBLE);
                    UnifiedNativeAd unifiedNativeAd = AppState.nativeAd;
                    // This re-checks the static field already tested above, so a value cleared in
                    // between skips populating but the view is still attached.
                    if (unifiedNativeAd != null) {
                        populateNativeAd(unifiedNativeAd, adViewGoogle);
                    }
                    // Clearing first keeps repeated resumes from stacking copies of the ad layout
                    // in the container.
                    bannerSmall.removeAllViews();
                    bannerSmall.addView(adView);
                    AppState.markNativeAdShown(CallertuneActivity.this);
                    // After this the cached-ad branch can only run again once onCreate resets the
                    // flag.
                    adShown=true;
                }
            }else {
                Log.e("aaaaa", "adshowoldset:show ");
                if (AppState.nativeAd != null) {
                    ViewVisibilityHelper.setVisibilities(shimmerFrameLayout, View.GONE, relativeNativeBanner, View.VISIBLE);
                    populateNativeAd(AppState.nativeAd, adViewGoogle);
                    bannerSmall.removeAllViews();
                    bannerSmall.addView(adView);
                }
            }
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and calls setNativeAd
     * last, once every asset view has been registered and filled. The headline, body and
     * call-to-action views must exist in the layout with the types the casts expect.
     */
    public void populateNativeAd(UnifiedNativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        MediaView adMedia = adView.findViewById(R.id.ad_media);

        adView.setMediaView(adMedia);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        // getMediaView is non-null only if ad_media was found in the inflated layout.
        if (adView.getMediaView() != null) {
            NativeMediaContent mm=nativeAd.getMediaContent();
                // Throws NullPointerException when the ad carries no media content, so an ad
                // without media fails here instead of in setMediaContent.
                Objects.requireNonNull(mm);
            adMedia.setMediaContent(mm);
        }

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());

        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.


        adView.setNativeAd(nativeAd);
    }

    /**
     * Default back handling runs first, then a shared counter in AppState is incremented.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppState.backPressCount++;

    }


    /**
     * Only binds the twelve tiles. Ad work is left to onResume, which runs after this.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callertune);
        // Resetting here gives each new instance one chance to load or show the ad as if for the
        // first time.
        adShown=false;
        ImageView aircel = findViewById(R.id.aircec);
        ImageView airtel = findViewById(R.id.Airtel);
        ImageView bsnl = findViewById(R.id.bsnl);
        ImageView docom = findViewById(R.id.docomo);
        ImageView idea = findViewById(R.id.idea);
        ImageView loop = findViewById(R.id.loop);
        ImageView vodafone = findViewById(R.id.vodafone);
        ImageView mts = findViewById(R.id.mts);
        ImageView reliance = findViewById(R.id.reliance);
        ImageView telinor = findViewById(R.id.telenor);
        ImageView videocom = findViewById(R.id.videcon);
        ImageView virgin = findViewById(R.id.virgin);
        // Operator numbers run 1 to 12 in tile order. Every tile opens the same screen; only the
        // number differs. With ads enabled the start goes through AppState.startActivityWithLoader rather
        // than startActivity.
        aircel.setOnClickListener(v -> {
            // Must be set before the next screen starts, because SimSetCallertuneActivity reads
            // AppState.selectedOperator in its onCreate to pick the icon and label.
            AppState.selectedOperator = 1;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            // Checked at tap time, so a purchase made while this screen is open takes effect on
            // the next tap.
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        airtel.setOnClickListener(v -> {
            AppState.selectedOperator = 2;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        bsnl.setOnClickListener(v -> {
            AppState.selectedOperator = 3;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        docom.setOnClickListener(v -> {
            AppState.selectedOperator = 4;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        idea.setOnClickListener(v -> {
            AppState.selectedOperator = 5;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        loop.setOnClickListener(v -> {
            AppState.selectedOperator = 6;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        vodafone.setOnClickListener(v -> {
            AppState.selectedOperator = 7;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        mts.setOnClickListener(v -> {
            AppState.selectedOperator = 8;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        reliance.setOnClickListener(v -> {
            AppState.selectedOperator = 9;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        telinor.setOnClickListener(v -> {
            AppState.selectedOperator = 10;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        videocom.setOnClickListener(v -> {
            AppState.selectedOperator = 11;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
        virgin.setOnClickListener(v -> {
            AppState.selectedOperator = 12;
            Intent intent = new Intent(CallertuneActivity.this, SimSetCallertuneActivity.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(CallertuneActivity.this, intent, "Preparing Ringtones");
            } else {
                startActivity(intent);
            }
        });
    }

    /**
     * Marks the ad as already handled, so the next onResume re-attaches AppState.nativeAd instead
     * of requesting another ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        adShown = true;
    }
}
