/*
 * Stand-in for the ads library's promotion ad: ads are not served here, so there is none to show.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

public final class AdDisplayHelper {
    public static void show(Activity activity, int iconRes) {
        Log.e("Ads", "no promotion ad for " + activity.getClass().getSimpleName());
    }
}
