/*
 * Stand-in for the ads library's loader (ads are not served here): an interstitial load gets no fill,
 * so the holder it gives back is never ready.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public final class AdLoaderFactory {
    private static final AdLoaderFactory instance = new AdLoaderFactory();

    public static AdLoaderFactory getInstance() {
        return instance;
    }

    public ApInterstitialAd loadInterstitial(Context context, String adUnitId) {
        Log.e("Ads", "loadInterstitial " + adUnitId + ": " + AdLoadError.NO_FILL.message);
        return new ApInterstitialAd();
    }
}
