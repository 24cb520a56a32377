/*
 * Stand-in for the ad SDK's loader kept when building failed: it has no listener, so a load
 * reports nothing.
 */
package unnamed;

public final class FailedLoaderService extends NativeAdLoaderImpl {
    public FailedLoaderService(AdErrorWrapper error) {
    }
}
