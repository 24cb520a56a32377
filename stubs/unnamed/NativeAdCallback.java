/*
 * Stand-in for the ad SDK's wrapper of a native-ad listener; no native ad is ever given to it.
 */
package unnamed;

public final class NativeAdCallback {
    public NativeAdCallback(Object nativeAdListener) {
    }
}
