/*
 * Stand-in for the ad SDK's empty loader used when building failed.
 */
package unnamed;

public final class FallbackLoaderDelegate {
}
