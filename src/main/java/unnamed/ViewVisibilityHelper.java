package unnamed;

import android.util.Log;
import android.view.View;

/**
 * Small view and log helpers of the screens.
 */
public final class ViewVisibilityHelper {
    private ViewVisibilityHelper() {
    }

    /** Sets two views' visibilities at once, e.g. hides an ad's shimmer and shows its content. */
    public static void setVisibilities(View first, int firstVisibility, View second, int secondVisibility) {
        first.setVisibility(firstVisibility);
        second.setVisibility(secondVisibility);
    }

    /** Logs the exception's message after the given prefix, under the tag. */
    public static void logException(Throwable e, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(e.getMessage()).toString());
    }
}
