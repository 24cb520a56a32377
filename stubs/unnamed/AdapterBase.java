/*
 * Stand-in for the ad SDK's ad listener (ads are not served here). The stand-in loaders call only
 * onAdFailedToLoad, at once, with a no-fill error.
 */
package unnamed;

public abstract class AdapterBase {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissed() {
    }
}
