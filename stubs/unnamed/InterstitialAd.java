/*
 * Stand-in for the ad SDK's interstitial ad (ads are not served here): a load fails at once with no
 * fill, so no interstitial is ever shown.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, MobileAdRequest request, InterstitialAdLoadCallback callback) {
        // The callback runs synchronously, before load returns; the SDK reports later.
        callback.onAdFailedToLoad(new LoadAdError(AdLoadError.NO_FILL.message));
    }

    public abstract void setFullScreenContentCallback(Object callback);

    public abstract void show(Activity activity);
}
