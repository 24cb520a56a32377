/*
 * Stand-in for the ad SDK's wrapper that hands an app-open load callback to a loader.
 */
package unnamed;

public final class AdLoadCallbackWrapper {
    public final AppOpenAdUnit.LoadCallback callback;

    public AdLoadCallbackWrapper(AppOpenAdUnit.LoadCallback callback, String adUnitId) {
        this.callback = callback;
    }
}
