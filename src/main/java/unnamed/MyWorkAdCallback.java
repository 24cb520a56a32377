/*
 * Starts MyWorkActivity from the home screen when the ad flow reports that the ad has closed.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Opens the my-work screen from the home screen once the ad is done.
 */
public final class MyWorkAdCallback implements AdManager.OnAdClosedListener {
    public final DemoFirstPlayerActivity activity;

    public MyWorkAdCallback(DemoFirstPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Uses ActivityHelper.startActivity, not the launch method that the settings screen's
        // callbacks use. Both take the class first and the activity second.
        ActivityHelper.startActivity(MyWorkActivity.class, activity);
    }
}
