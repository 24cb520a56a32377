/*
 * Stand-in for the ad SDK's app-open ad (ads are not served here): a load fails at once with no
 * fill, so no app-open ad is ever shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AppOpenAd {
    /**
     * Fails at once, inside load; the real SDK answers asynchronously later.
     */
    public static void load(Context context, String adUnitId, MobileAdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(AdLoadError.NO_FILL.message));
    }

    public abstract void setFullScreenContentCallback(Object callback);

    public abstract void show(Activity activity);

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
