/*
 * Stand-in for the ad SDK's ad request and its builder.
 */
package unnamed;

public final class AdRequest2 {
    public AdRequest2(AdRequestBuilder builder) {
    }

    public AdRequest2(Builder builder) {
    }

    public static final class AdRequestBuilder {
    }

    public static final class Builder {
    }
}
