/*
 * Stand-in for the ad SDK's ad request and its builder.
 */
package unnamed;

public final class BannerAdRequest {
    public BannerAdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
