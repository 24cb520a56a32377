/*
 * Stand-in for the remote config's task that applies new settings.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigFetchTask implements Callable<Void> {
    private final ConfigFetcher config;
    private final ConfigSettings settings;

    public ConfigFetchTask(ConfigFetcher config, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
