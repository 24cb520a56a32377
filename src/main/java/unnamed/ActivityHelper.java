package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app's screens from another screen.
 */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void startActivity(Class<? extends Activity> screen, Activity from) {
        from.startActivity(new Intent(from, screen));
    }

    public static void launch(Class<? extends Activity> screen, Activity from) {
        startActivity(screen, from);
    }
}
