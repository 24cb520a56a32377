/*
 * Routes a click to an action chosen by index. Only 0 acts: it throttles the click on a settings
 * screen and then opens the feedback form.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;

/**
 * A feedback row; 0 is the settings screen's, which opens the feedback form.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Any index other than 0 makes the click do nothing.
     */
    public final int index;

    public FeedbackClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            // The activity must be a SettingsActivity here, or both casts throw
            // ClassCastException.
            case 0:
                ((SettingsActivity) activity).throttleClick();
                ((SettingsActivity) activity).openActivity(FeedBackActivity.class);
                break;
        }
    }
}
