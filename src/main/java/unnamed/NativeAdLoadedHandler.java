/*
 * Three constructors with empty bodies. They take a loaded-ad screen's views, the same views plus
 * an int kind, or a load's loader, callbacks, activity and ad unit id. No argument is stored, so
 * making one has no effect on any view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * A screen's handler of a loaded native ad, given the views that the ad would fill (shimmer,
 * content, ad view, the container and the inflated layout). No native ad is ever loaded here, so
 * nothing calls it and the shimmer layout is never attached.
 */
public final class NativeAdLoadedHandler {
    public NativeAdLoadedHandler(Activity activity, ShimmerFrameLayout shimmer, View content, NativeAdView adView,
                                 ViewGroup container, View layout) {
    }

    public NativeAdLoadedHandler(Activity activity, ShimmerFrameLayout shimmer, View content, NativeAdView adView,
                                 ViewGroup container, View layout, int kind) {
    }

    /**
     * Same argument list as NativeAdLoadListener's constructor, and also discarded.
     */
    public NativeAdLoadedHandler(InterstitialLoader loader, NativeAdCallbacks callbacks, Activity activity, String adUnitId) {
    }
}
