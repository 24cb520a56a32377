/*
 * Wraps AudioCutterActivity.updateView in a Runnable for the redraw of a marker that follows a
 * left key press.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

/**
 * Redraws the editor for a marker after a left key press.
 */
public final class MarkerLeftKeyUpdate implements Runnable {
    public final AudioCutterActivity activity;

    public MarkerLeftKeyUpdate(AudioCutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Keeps no state of its own beyond the activity, so every run performs the same redraw.
        activity.updateView();
    }
}
