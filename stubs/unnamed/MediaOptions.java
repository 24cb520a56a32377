/*
 * Stand-in for the ad SDK's video options and their builder.
 */
package unnamed;

public final class MediaOptions {
    /**
     * The builder's settings are dropped, where the SDK's VideoOptions keeps them.
     */
    public MediaOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean enabled;
    }
}
