/*
 * Stand-in for the remote config's task that applies new settings.
 */
package unnamed;

import java.util.concurrent.Callable;

public class ApplySettingsTask implements Callable<Void> {
    private final ConfigStore config;
    private final ConfigSettings settings;

    public ApplySettingsTask(ConfigStore config, ConfigSettings settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
