/*
 * Stand-in for the ad SDK's loaded interstitial; none is ever loaded here.
 */
package unnamed;

public final class InterstitialAdHandle {
}
