/*
 * Forwards the ad SDK's failure event from this listener to the NativeAdCallbacks of the same
 * load, which hides the views and tells the caller.
 */
package unnamed;

import android.app.Activity;

/**
 * The ad listener of a NativeAdView's load: a failed load goes to the load's NativeAdCallbacks.
 */
public final class NativeAdLoadListener extends AdapterBase {
    public final NativeAdCallbacks callbacks;

    /**
     * Only callbacks is stored; the loader, activity and ad unit id are not kept.
     */
    public NativeAdLoadListener(InterstitialLoader loader, NativeAdCallbacks callbacks, Activity activity, String adUnitId) {
        this.callbacks = callbacks;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        callbacks.onAdFailedToLoad(error);
    }
}
