/*
 * Stand-in for the Firebase app, started once per process; it holds the remote config component.
 */
package unnamed;

import android.content.Context;

public final class ServiceLocator {
    private static ServiceLocator instance;
    private final ConfigModule remoteConfig = new ConfigModule();

    public static void initialize(Context context) {
        if (instance == null) {
            instance = new ServiceLocator();
        }
    }

    /**
     * Gives null before initialize, where FirebaseApp.getInstance throws IllegalStateException.
     */
    public static ServiceLocator getInstance() {
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfig);
    }
}
