/*
 * Hides the ad's placeholder views when a native ad load fails, then passes the error on to the
 * caller. The load's listener calls onAdFailedToLoad, and the views are hidden before the caller's
 * callback runs.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * The result of one native ad load of a NativeAdView. When the load fails, the loading shimmer and
 * the ad container are hidden, so the view stays empty, and the caller's callback is told.
 */
public final class NativeAdCallbacks {
    public final AdCallback callback;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmer;

    /**
     * Only the callback, container and shimmer are kept; the factory, layout and activity
     * arguments are not stored.
     */
    public NativeAdCallbacks(AdLoaderFactory factory, AdCallback callback, int layout, Activity activity,
                             FrameLayout adContainer, ShimmerFrameLayout shimmer) {
        this.callback = callback;
        this.adContainer = adContainer;
        this.shimmer = shimmer;
    }

    public void onAdFailedToLoad(AdLoadError error) {
        // A null shimmer is skipped. adContainer and callback are not checked for null, so both
        // must be non-null.
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        adContainer.setVisibility(View.GONE);
        callback.onAdFailedToLoad(error);
    }
}
