/*
 * Stand-in for the ad SDK's native ad (see NativeAd).
 */
package unnamed;

public interface NativeAdItem extends LoadedNativeAd {
}
