/*
 * Stand-in for the ads library's interstitial holder: no interstitial ever loads here, so it is
 * never ready.
 */
package unnamed;

public final class ApInterstitialAd {
    public InterstitialAdHandle loadedAd;

    public boolean isReady() {
        return loadedAd != null;
    }
}
