/*
 * Stand-in for the ad SDK's factory of loader settings. The stand-in loaders need none, so it gives
 * none.
 */
package unnamed;

public final class AdConfigFactory {
    public static <T> T create(Object client) {
        return null;
    }
}
