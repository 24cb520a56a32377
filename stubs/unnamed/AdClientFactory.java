/*
 * Stand-in for the ad SDK's client factory.
 */
package unnamed;

public final class AdClientFactory {
}
