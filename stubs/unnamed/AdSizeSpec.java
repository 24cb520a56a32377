/*
 * Stand-in for the ad SDK's ad size of an app-open ad.
 */
package unnamed;

public final class AdSizeSpec {
    public static AdSizeSpec forAppOpen() {
        return new AdSizeSpec();
    }
}
