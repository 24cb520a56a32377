/*
 * Stand-in for the ad SDK's app-open loader (ads are not served here): a load fails at once with
 * no fill through the load callback that is set.
 */
package unnamed;

public final class AdLoaderService {
    private AdLoadCallbackWrapper listener;

    public void setOrientation(AdOrientation orientation) {
    }

    public void setLoadListener(AdLoadCallbackWrapper listener) {
        this.listener = listener;
    }

    public void loadAd(Object request) {
        if (listener != null) {
            listener.callback.onAdFailedToLoad(AdLoadError.NO_FILL);
        }
    }
}
