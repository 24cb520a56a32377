/*
 * Stand-in for the ad SDK's ad size; BannerAdSize.BANNER is the standard banner.
 */
package unnamed;

public final class BannerAdSize {
    public static final BannerAdSize BANNER = new BannerAdSize(320, 50);

    public final int width;
    public final int height;

    public BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
