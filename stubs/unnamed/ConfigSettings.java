/*
 * Stand-in for the remote config's settings and their builder (the fetch intervals).
 */
package unnamed;

public final class ConfigSettings {
    public final long fetchInterval;

    public ConfigSettings(Builder builder) {
        this.fetchInterval = Math.max(builder.fetchInterval, builder.minimumFetchInterval);
    }

    public static final class Builder {
        public long fetchInterval;
        public long minimumFetchInterval;
    }
}
