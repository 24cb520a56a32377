/*
 * Stand-in for the ads library's interstitial display: with no ad to show, the callback goes on
 * at once.
 */
package unnamed;

import android.app.Activity;

public final class AdShowManager {
    private static final AdShowManager instance = new AdShowManager();

    public static AdShowManager getInstance() {
        return instance;
    }

    public void showInterstitial(Activity activity, InterstitialAdHandle ad, AdCallback callback) {
        callback.onNextAction();
    }
}
