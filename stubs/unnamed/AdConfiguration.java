/*
 * Stand-in for the ad SDK's client (ads are not served here).
 */
package unnamed;

public final class AdConfiguration extends AdConfig {
}
