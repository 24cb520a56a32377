/*
 * Writes to the error log, under the given tag, the builder's text with the message appended.
 */
package unnamed;

import android.util.Log;

/**
 * Logs the builder's text followed by the message under the tag.
 */
public final class MessageLogger {
    private MessageLogger() {
    }

    public static void log(StringBuilder builder, String message, String tag) {
        // append modifies the caller's builder, so the message stays in it after this call.
        Log.e(tag, builder.append(message).toString());
    }
}
