/*
 * Stand-in for the remote config (the remote config service is not here): a fetch completes with no values, so nothing
 * is activated, the ads switch reads false and every string reads empty.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ConfigStore {
    public final Executor executor = Runnable::run;
    public ConfigSettings settings;

    public void prepare() {
    }

    public Task<Boolean> fetchAndApply() {
        return Task.completed(false);
    }

    public boolean isAdsEnabled() {
        return false;
    }

    public String getString(String key) {
        return "";
    }
}
