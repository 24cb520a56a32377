/*
 * Opens the category songs screen from the settings screen once the ad flow reports that the ad
 * has closed.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;

/**
 * What runs once the ad of the settings screen's ringtone row is done (Android 13 and later): the
 * category songs open.
 */
public final class ModernAdClosedListener implements AdManager.OnAdClosedListener {
    public final SettingsActivity activity;

    public ModernAdClosedListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // This launch matches the one in LegacyAdClosedListener, so a change of target has to be
        // made in both places.
        ActivityHelper.launch(DemoCatSongActivity.class, activity);
    }
}
