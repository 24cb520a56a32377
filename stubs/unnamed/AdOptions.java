/*
 * Stand-in for the ad SDK's loader options.
 */
package unnamed;

public final class AdOptions {
}
