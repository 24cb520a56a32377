/*
 * Stand-in for the ad SDK's banner sizes.
 */
package unnamed;

public final class AdSize {
    public static final g0 BANNER_SIZE = g0.l;
}
