/*
 * Stand-in for the ad SDK's client registry: it holds the one client factory.
 */
package unnamed;

public final class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
