/*
 * Stand-in for the billing library's log and response reader.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {
    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static int getResponseCode(Bundle response, String tag) {
        // A missing RESPONSE_CODE gives 6 here; the billing library assumes 0 (OK).
        return response == null ? 6 : response.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
