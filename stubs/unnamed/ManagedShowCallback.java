/*
 * Stand-in for the ads library's callback of a shown interstitial: it hands the next action on to
 * the caller's callback.
 */
package unnamed;

import android.app.Activity;

public final class ManagedShowCallback extends AdCallback {
    private final AdCallback callback;

    public ManagedShowCallback(AdLoaderFactory factory, AdCallback callback, Activity activity, ApInterstitialAd ad) {
        this.callback = callback;
    }

    @Override
    public void onNextAction() {
        callback.onNextAction();
    }
}
