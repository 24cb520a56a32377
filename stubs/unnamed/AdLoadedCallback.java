/*
 * Stand-in for the consent SDK's step after an update: no consent form is required, so the form
 * counts as dismissed at once.
 */
package unnamed;

public final class AdLoadedCallback {
    private final SplashListener listener;

    public AdLoadedCallback(AdSession session, SplashListener listener) {
        this.listener = listener;
    }

    public void onConsentInfoUpdateSuccess() {
        listener.onConsentFormDismissed(null);
    }
}
