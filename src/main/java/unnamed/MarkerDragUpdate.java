/*
 * Wraps AudioCutterActivity.updateView in a Runnable, so the redraw during a marker drag can be
 * passed wherever a Runnable is accepted.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

/**
 * Redraws the editor for a marker while it is dragged.
 */
public final class MarkerDragUpdate implements Runnable {
    public final AudioCutterActivity activity;

    public MarkerDragUpdate(AudioCutterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Each run calls updateView again, so the Runnable can be run any number of times.
        activity.updateView();
    }
}
