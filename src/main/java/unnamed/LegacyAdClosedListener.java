/*
 * Opens the category songs screen from the settings screen once the ad flow reports that the ad
 * has closed.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;

/**
 * What runs once the ad of the settings screen's ringtone row is done (before Android 13): the
 * category songs open.
 */
public final class LegacyAdClosedListener implements AdManager.OnAdClosedListener {
    public final SettingsActivity activity;

    public LegacyAdClosedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // ActivityHelper.launch takes the target class first and the settings activity second, as
        // the context to start from.
        ActivityHelper.launch(DemoCatSongActivity.class, activity);
    }
}
