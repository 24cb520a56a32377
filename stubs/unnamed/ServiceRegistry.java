/*
 * Stand-in for the Firebase app, started once per process; it holds the remote config component.
 */
package unnamed;

import android.content.Context;

public final class ServiceRegistry {
    private static ServiceRegistry instance;
    private final RemoteConfigComponent remoteConfig = new RemoteConfigComponent();

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new ServiceRegistry();
        }
    }

    /**
     * Gives null before initialize, where FirebaseApp.getInstance throws IllegalStateException.
     */
    public static ServiceRegistry getInstance() {
        return instance;
    }

    public <T> T getComponent(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
