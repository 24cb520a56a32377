/*
 * Stand-in for the consent SDK's step after a failed update: the form counts as dismissed with
 * the error.
 */
package unnamed;

public final class AdFailedCallback {
    private final SplashListener listener;

    public AdFailedCallback(SplashListener listener) {
        this.listener = listener;
    }

    public void onConsentInfoUpdateFailure(String error) {
        listener.onConsentFormDismissed(error);
    }
}
