/*
 * Stand-in for the remote config (see ConfigStore); fetch only fetches.
 */
package unnamed;

public final class ConfigFetcher extends ConfigStore {
    public Task<Void> fetch() {
        // No server request is made; the task completes at once.
        return Task.completed(null);
    }
}
