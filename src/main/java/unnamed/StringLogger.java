package unnamed;

import android.util.Log;

/**
 * Logs a message built from a builder and two more parts.
 */
public final class StringLogger {
    private StringLogger() {
    }

    public static void logAppended(StringBuilder builder, String first, String second) {
        Log.d("StringLogger", builder.append(first).append(second).toString());
    }
}
