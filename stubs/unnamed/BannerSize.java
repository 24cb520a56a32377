/*
 * Stand-in for the ad SDK's banner sizes.
 */
package unnamed;

public final class BannerSize {
    public static final g0 STANDARD = g0.l;
    public static final g0 MEDIUM_RECTANGLE = new g0(300, 250);
}
