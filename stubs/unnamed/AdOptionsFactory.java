/*
 * Stand-in for the ad SDK's factory of loader options. The stand-in loaders need no options, so it
 * gives none.
 */
package unnamed;

public final class AdOptionsFactory {
    public static <T> T create(Object client) {
        return null;
    }
}
