/*
 * Stand-in for the billing library's log and response reader.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingLogger {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static int getResponseCode(Bundle response, String tag) {
        // A missing RESPONSE_CODE gives 6 here; the billing library assumes 0 (OK).
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    public static void logBundle(Bundle response, String tag) {
        Log.d(tag, String.valueOf(response));
    }
}
