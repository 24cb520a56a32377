/*
 * Animates a recording status label on each chronometer tick by appending one, two, then three
 * dots to the in-progress text and starting over.
 */
package unnamed;

import android.widget.Chronometer;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;

public final class RecordTickListener implements Chronometer.OnChronometerTickListener {

    /**
     * The state lives in the fragment: dotCount and statusText are read and written there.
     */
    public final RecordFragment activity;

    public RecordTickListener(RecordFragment activity) {
        this.activity = activity;
    }

    // Cycles the status text through one, two and three trailing dots
    @Override
    public final void onChronometerTick(Chronometer chrono) {
        if (activity.dotCount == 0) {
            activity.statusText.setText(activity.getString(R.string.record_in_progress) + ".");
        } else if (activity.dotCount == 1) {
            activity.statusText.setText(activity.getString(R.string.record_in_progress) + "..");
        } else if (activity.dotCount == 2) {
            activity.statusText.setText(activity.getString(R.string.record_in_progress) + "...");
            // Set to -1 so that the increment below brings it to 0; ticks show ".", "..", "...",
            // then "." again. A count outside 0 to 2 just keeps climbing without changing the
            // text.
            activity.dotCount = -1;
        }
        activity.dotCount += 1;
    }
}
