/*
 * Stand-in for the ad SDK's client registry: every field is the one client.
 */
package unnamed;

public final class AdsManager {
    public static final AdsManager instance = new AdsManager();
    public static final AdsManager manager = instance;

    public final AdConfiguration config = new AdConfiguration();
    public final AdConfiguration configuration = config;
    public final AdConfiguration adConfig = config;
}
