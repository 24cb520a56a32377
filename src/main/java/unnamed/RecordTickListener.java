package unnamed;

import android.widget.Chronometer;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.RecordActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

public final class RecordTickListener implements Chronometer.OnChronometerTickListener {

    public final RecordActivity activity;

    public RecordTickListener(RecordActivity activity) {
        this.activity = activity;
    }

    // Cycles the status text through one, two and three trailing dots
    @Override
    public final void onChronometerTick(Chronometer chrono) {
        if (activity.dotCount == 0) {
            activity.binding.recordStatusText.setText(activity.getString(R.string.record_in_progress) + ".");
        } else if (activity.dotCount == 1) {
            activity.binding.recordStatusText.setText(activity.getString(R.string.record_in_progress) + "..");
        } else if (activity.dotCount == 2) {
            activity.binding.recordStatusText.setText(activity.getString(R.string.record_in_progress) + "...");
            activity.dotCount = -1;
        }
        activity.dotCount += 1;
    }
}
