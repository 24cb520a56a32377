/*
 * Layout view that hosts one native ad: a FrameLayout for the ad and an optional shimmer
 * placeholder, both added as children. The ad layout and the loading layout come from XML
 * attributes, with the medium native layouts used when they are absent. loadNativeAd builds an ad
 * loader through the shared ad client factory. It attaches a loaded-ad handler and a load
 * listener, which both report to one NativeAdCallbacks that holds the container, the shimmer and
 * the caller's callback. It then requests an ad using the shared InterstitialLoader's request.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.ads.nativeAds;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

import unnamed.AdCallback;
import unnamed.AdClientFactory;
import unnamed.AdClientRegistry;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilderDelegate;
import unnamed.AdLoaderBuilderTask;
import unnamed.AdLoaderFactory;
import unnamed.FallbackLoaderDelegate;
import unnamed.FallbackLoaderWrapper;
import unnamed.InterstitialLoader;
import unnamed.AdSdkLog;
import unnamed.MediaOptions;
import unnamed.MediationAdapterFactory;
import unnamed.NativeAdCallbacks;
import unnamed.NativeAdCallback;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdLoadedHandler;
import unnamed.NativeAdLoader;
import unnamed.NativeAdOptionsParcel;
import unnamed.NullChecks;
import unnamed.Styleables;
import unnamed.VideoOptionsParcel;

public class NativeAdView extends RelativeLayout {
    /**
     * Layout resource used to render the ad; 0 means none was set, and loadNativeAd then
     * substitutes the medium rate layout.
     */
    public int layoutCustomNativeAd = 0;
    /**
     * Placeholder shown while loading; null until a loading layout is inflated.
     */
    public ShimmerFrameLayout shimmerLoading;
    public FrameLayout adContainer;

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Index 0 of the styleable holds the ad layout and index 1 the loading layout;
        // getResourceId returns 0 when an attribute is missing, which later triggers the defaults.
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.nativeAdViewAttrs, 0, 0);
        layoutCustomNativeAd = a.getResourceId(0, 0);
        int layout_loading = a.getResourceId(1, 0);
        a.recycle();
        if (layout_loading != 0) {
            shimmerLoading = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layout_loading, null);
        }

        adContainer = new FrameLayout(getContext());

        // The container is added before the shimmer, so the shimmer is drawn over it when both are
        // present.
        addView(adContainer );

        if (shimmerLoading != null) {
            addView(shimmerLoading);
        }

    }

    public final void loadNativeAd(Activity activity, String idNative, final AdCallback nativeAdCallback) {

        // Fallback loading layout for views declared without one; setLayoutLoading also adds it as
        // a child.
        if (shimmerLoading == null) {
            setLayoutLoading(R.layout.loading_native_medium);
        }
        if (layoutCustomNativeAd == 0) {
            layoutCustomNativeAd = R.layout.custom_native_admod_medium_rate;
            setLayoutCustomNativeAd(R.layout.custom_native_admod_medium_rate);
        }

        AdLoaderFactory adLoaderFactory= AdLoaderFactory.getInstance();

       int layoutCustomNative = layoutCustomNativeAd;
       FrameLayout adNativeContainer = adContainer;
        ShimmerFrameLayout loadingShimmer = shimmerLoading;

        Objects.requireNonNull(adLoaderFactory);
        InterstitialLoader loader= InterstitialLoader.getInstance();
        NativeAdCallbacks nativeAdCallbacks= new NativeAdCallbacks(adLoaderFactory, nativeAdCallback,layoutCustomNative,activity,adNativeContainer,loadingShimmer);

        Objects.requireNonNull(loader);
        MediaOptions.Builder builder = new MediaOptions.Builder();
        builder.enabled = true;
        MediaOptions adOptions = new MediaOptions(builder);
        NullChecks.checkNotNull(activity, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        MediationAdapterFactory adapterFactory = new MediationAdapterFactory();
        clientFactory.getClass();
        // The task runs with the activity and returns the builder delegate that the listener,
        // options and build steps below all act on.
        AdLoaderBuilderDelegate builderDelegate = (AdLoaderBuilderDelegate) new AdLoaderBuilderTask(clientFactory, activity, idNative, adapterFactory).execute(activity, false);

        // The loaded-ad handler and the load listener share one NativeAdCallbacks, so success and
        // failure reach the same container, shimmer and caller callback.
        NativeAdLoadedHandler googleNativeAdCallback = new NativeAdLoadedHandler(loader, nativeAdCallbacks, activity,idNative);

        // Each builder step catches RemoteException and only logs it, so a failed step leaves the
        // builder without that listener or option while loading still goes ahead.
        try {
            builderDelegate.addNativeAdListener(new NativeAdCallback(googleNativeAdCallback));

        } catch (RemoteException e) {
            AdSdkLog.warn("Failed to add google native ad listener", e);
        }
        NativeAdLoadListener adLoadingCallback = new NativeAdLoadListener(loader, nativeAdCallbacks, activity,idNative);


        try {
            builderDelegate.setAdListener(new AdListenerWrapper(adLoadingCallback));
        } catch (RemoteException e) {
            AdSdkLog.warn("Failed to set AdListener.", e);
        }

        try {
            builderDelegate.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new VideoOptionsParcel(adOptions), false, 0, 0, false, 1 - 1));

        } catch (RemoteException e) {
            AdSdkLog.warn("Failed to specify native ad options", e);
        }

        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(activity, builderDelegate.build());
        } catch (RemoteException e) {
            // If building fails, a loader wrapping a fallback delegate is used instead, so the
            // load call below always has a loader to act on.
            AdSdkLog.error("Failed to build AdLoader.", e);
            FallbackLoaderDelegate fallbackDelegate = new FallbackLoaderDelegate();

            adLoader = new NativeAdLoader(activity, new FallbackLoaderWrapper(fallbackDelegate));
        }

        adLoader.load(loader.getAdRequest());


    }

    public void setLayoutCustomNativeAd(int layout) {
        layoutCustomNativeAd = layout;
    }

    /**
     * Each call inflates and adds another placeholder; loadNativeAd calls it only when none exists
     * yet.
     */
    public void setLayoutLoading(int layoutLoading) {
        shimmerLoading = (ShimmerFrameLayout) LayoutInflater.from(getContext()).inflate(layoutLoading, null);
        addView(shimmerLoading);
    }

}
