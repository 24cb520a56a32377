/*
 * Static helpers that each build an explicit or a view intent and start it from the given
 * activity, which must not be null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;

/**
 * Starts the app's screens from another screen.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void startActivity(Class<? extends Activity> screen, Activity from) {
        from.startActivity(new Intent(from, screen));
    }

    /**
     * launch and open do exactly what startActivity does, with the same arguments.
     */
    public static void launch(Class<? extends Activity> screen, Activity from) {
        startActivity(screen, from);
    }

    public static void open(Class<? extends Activity> screen, Activity from) {
        startActivity(screen, from);
    }

    /** Opens the feedback screen. */
    public static void openFeedback(Activity from) {
        startActivity(FeedBackActivity.class, from);
    }

    /** Opens the privacy policy in the browser. */
    public static void openPrivacyPolicy(Activity from) {
        // ACTION_VIEW leaves the choice of app to the system; if no app can open the page,
        // startActivity throws ActivityNotFoundException.
        from.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy")));
    }
}
