/*
 * Stand-in for the ad SDK's banner sizes.
 */
package unnamed;

public final class AdSize {
    public static final BannerAdSize BANNER_SIZE = BannerAdSize.BANNER;
}
