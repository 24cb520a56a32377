/*
 * Stand-in for the remote config's task that applies new settings, as the fetcher names it: see
 * ApplySettingsTask.
 */
package unnamed;

public final class ConfigFetchTask extends ApplySettingsTask {
    public ConfigFetchTask(ConfigFetcher config, ConfigSettings settings) {
        super(config, settings);
    }
}
