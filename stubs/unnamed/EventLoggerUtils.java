/*
 * Stand-in for the Facebook SDK's crash shield: logging is never switched off, and an error is
 * only logged.
 */
package unnamed;

import android.util.Log;

public final class EventLoggerUtils {
    public static boolean isDisabled(Object logger) {
        return false;
    }

    public static void handleError(Throwable error, Object logger) {
        Log.e("AppEvents", "event not logged", error);
    }
}
