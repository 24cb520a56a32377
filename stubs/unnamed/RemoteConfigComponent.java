/*
 * Stand-in for the remote config's component: it holds the default remote config.
 */
package unnamed;

public final class RemoteConfigComponent {
    private final ConfigStore config = new ConfigStore();

    public ConfigStore getDefault() {
        return config;
    }
}
