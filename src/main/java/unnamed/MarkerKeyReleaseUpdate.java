/*
 * Wraps AudioCutterActivity.updateView in a Runnable for the redraw of the markers that follows a
 * key release.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

/**
 * Redraws the editor for the markers after a key is released.
 */
public final class MarkerKeyReleaseUpdate implements Runnable {
    public final AudioCutterActivity activity;

    public MarkerKeyReleaseUpdate(AudioCutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Keeps no state of its own beyond the activity, so every run performs the same redraw.
        activity.updateView();
    }
}
