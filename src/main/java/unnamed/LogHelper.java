/*
 * Logs at error level the builder's text with the value appended to it.
 */
package unnamed;

import android.util.Log;

/**
 * Writes a message to the error log: the started text with the value appended.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void appendAndLog(StringBuilder message, String value, String tag) {
        // append modifies the caller's builder, so the value stays in it after this call.
        Log.e(tag, message.append(value).toString());
    }
}
