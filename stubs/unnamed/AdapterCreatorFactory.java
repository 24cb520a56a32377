/*
 * Stand-in for the ad SDK's adapter-creator factory.
 */
package unnamed;

public final class AdapterCreatorFactory {
    public static MediationAdapterFactory create(AdClientFactory client) {
        return new MediationAdapterFactory();
    }
}
