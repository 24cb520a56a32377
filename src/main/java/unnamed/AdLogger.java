/*
 * Static helper that first writes the message to the error log under the given tag, then passes
 * both views and their visibility values to ViewVisibilityHelper.setVisibilities.
 */
package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Logs a native ad event and swaps the ad's shimmer and content views.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static void logAndSetVisibilities(String tag, String message, View first, int firstVisibility,
                                             View second, int secondVisibility) {
        Log.e(tag, message);
        ViewVisibilityHelper.setVisibilities(first, firstVisibility, second, secondVisibility);
    }
}
