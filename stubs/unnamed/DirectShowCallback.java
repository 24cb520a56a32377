/*
 * Stand-in for the ads library's callback of a shown interstitial: it hands the next action on to
 * the caller's callback.
 */
package unnamed;

import android.app.Activity;

public final class DirectShowCallback extends AdCallback {
    private final AdCallback callback;

    public DirectShowCallback(AdCallback callback, Activity activity, ApInterstitialAd ad) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }
}
