/*
 * A static helper with no instances. It appends the error's toString to the given builder, which
 * changes that builder, then logs the result at error level.
 */
package unnamed;

import android.util.Log;

/**
 * Logs a caught error under the tag, after the message begun in the builder.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void logError(Throwable error, StringBuilder message, String tag) {
        Log.e(tag, message.append(error).toString());
    }
}
