/*
 * A click tries a market: URI first. When no app handles it, startActivity throws
 * ActivityNotFoundException, and the catch retries with the web store address for the same
 * package.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Opens the app's page in the store app, or in the browser when no store app is there. Screen 1,
 * the home screen's drawer, closes the drawer first.
 */
public final class RateClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int screen;

    public RateClickListener(Activity activity) {
        // Defaults to screen 0, which skips the drawer step.
        this(activity, 0);
    }

    public RateClickListener(Activity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The cast means screen 1 may only be used with a DemoFirstPlayerActivity; with any other
        // activity the click throws ClassCastException.
        if (screen == 1) {
            ((DemoFirstPlayerActivity) activity).closeDrawerDebounced();
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
