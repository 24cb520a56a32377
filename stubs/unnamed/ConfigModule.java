/*
 * Stand-in for the remote config's component: it holds the default remote config.
 */
package unnamed;

public final class ConfigModule {
    private final ConfigFetcher config = new ConfigFetcher();

    public ConfigFetcher getConfigFetcher() {
        return config;
    }
}
