/*
 * Routes a name-ringtone row click by index to CreateRingtone_Activity. The settings screen
 * throttles the click and starts the screen at once. The home drawer closes, logs an event and
 * lets the ad flow under adUnitIdSecondary start the screen from its callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.CreateRingtone_Activity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * A name-ringtone row; 0 is the settings screen's, which opens the name ringtone maker
 * (CreateRingtone_Activity); 1 the home screen's drawer, which closes and opens the same through
 * the ad flow.
 */
public final class MyNameRingtoneClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int index;

    public MyNameRingtoneClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Indices other than 0 and 1 do nothing. The casts require a SettingsActivity for index 0
        // and a DemoFirstPlayerActivity for index 1, or they throw ClassCastException.
        switch (index) {
            case 0:
                ((SettingsActivity) activity).throttleClick();
                // No ad runs on this path, unlike the drawer's path.
                activity.startActivity(new Intent(activity, CreateRingtone_Activity.class));
                break;
            case 1: {
                DemoFirstPlayerActivity home = (DemoFirstPlayerActivity) activity;
                home.closeDrawerDebounced();
                TnvSplashActivity.logEvent(home, "Passing intent of CreateRingtone_Activity");
                // The lambda captures home, so the screen is started from the home activity when
                // the ad flow calls back.
                AdManager.clickWithAds(home, AdManager.adUnitIdSecondary, () -> home.startActivity(
                        new Intent(home, CreateRingtone_Activity.class)));
                break;
            }
        }
    }
}
