/*
 * Opens the system wireless settings screen from the home activity when tapped.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;

/**
 * The home screen's no-internet dialog button: it opens the phone's network settings; the
 * screen's network receiver closes the dialog once a connection is back.
 */
public final class InternetDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InternetDialogClickListener(MainActivity activity, MainActivity context) {
        // Only the second argument is stored as activity; the first is not kept.
        this.activity = context;
    }

    @Override
    public void onClick(View view) {
        // The intent starts from that activity, so settings opens on top of it.
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
