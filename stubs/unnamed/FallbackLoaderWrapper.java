/*
 * Stand-in for the ad SDK's loader kept when building failed: it has no listener, so a load
 * reports nothing.
 */
package unnamed;

public final class FallbackLoaderWrapper extends NativeAdLoaderImpl {
    public FallbackLoaderWrapper(FallbackLoaderDelegate delegate) {
    }
}
