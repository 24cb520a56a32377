/*
 * Stand-in for the ad SDK's interstitial load callback; the stand-in calls only
 * onAdFailedToLoad.
 */
package unnamed;

public abstract class InterstitialAdLoadCallback {
    /**
     * Both methods are abstract here; the SDK's are empty defaults.
     */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
