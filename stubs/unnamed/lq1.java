/*
 * Stand-in for the ad SDK's loader kept when building failed: it has no listener, so a load reports nothing.
 */
package unnamed;

public final class lq1 extends NativeAdLoaderImpl {
    public lq1(mq1 error) {
    }
}
