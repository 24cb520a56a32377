/*
 * Stand-in for the ads library's callback; the screens override the events they need. The stand-in
 * ads report only failures.
 */
package unnamed;

public abstract class AdCallback {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdFailedToShow(ApAdError error) {
    }

    public void onAdClosed() {
    }

    public void onAdEvent() {
    }

    public void onAdFinished() {
    }

    public void onInterstitialShow() {
    }

    public void onNextAction() {
    }

    public void onFinished() {
    }
}
