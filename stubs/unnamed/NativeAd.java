/*
 * Stand-in for the ad SDK's native ad, under the names the screens give it. No native ad is ever
 * loaded here.
 */
package unnamed;

public interface NativeAd extends UnifiedNativeAd, LoadedNativeAd, NativeAdItem, NativeAdData {
}
