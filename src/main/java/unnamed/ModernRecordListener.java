package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Opens the voice recorder from the home screen once the ad is done.
 */
public final class ModernRecordListener implements AdManager.OnAdClosedListener {
    public final DemoFirstPlayerActivity activity;

    public ModernRecordListener(DemoFirstPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        ActivityHelper.startActivity(RecordFragment.class, activity);
    }
}
