/*
 * Click handler that calls the activity's onBackPressed, so whatever the screen does for the back
 * key also runs for this button. The stored screen number does not change the result.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A header's back button: the screen goes back as the back key would. The screens pass their own
 * number (1 wallpapers, 2 live wallpapers and the wallpaper pager); each goes back the same way.
 */
public final class BackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int screen;

    public BackClickListener(AppCompatActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
