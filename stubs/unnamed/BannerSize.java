/*
 * Stand-in for the ad SDK's banner sizes.
 */
package unnamed;

public final class BannerSize {
    public static final BannerAdSize STANDARD = BannerAdSize.BANNER;
    public static final BannerAdSize MEDIUM_RECTANGLE = new BannerAdSize(300, 250);
}
