/*
 * Stand-in for the ad SDK's ad request and its builder.
 */
package unnamed;

public final class MobileAdRequest {
    /**
     * Both constructors drop the builder, where the SDK's AdRequest keeps its settings.
     */
    public MobileAdRequest(AdRequestBuilder builder) {
    }

    public MobileAdRequest(Builder builder) {
    }

    public static final class AdRequestBuilder {
    }

    public static final class Builder {
    }
}
