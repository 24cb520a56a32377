/*
 * Routes a my-creation row click by index. The settings path throttles the click and builds the
 * permission set for the running Android version, then either requests it or runs the ad flow that
 * opens MyWorkActivity. The home path hands the click to ClickActionHandler with index 1.
 */
package unnamed;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;

/**
 * A my-creation row; 0 is the settings screen's: with the permissions the my-creation screen needs
 * (those the home asks for it) it opens that screen through the ad flow, else it asks for them
 * with the code 1515, whose answer opens it (SettingsActivity.onRequestPermissionsResult). 1 is
 * the home screen's drawer: the same as the home screen's my-creation shortcut (ClickActionHandler
 * 1).
 */
public final class MyCreationClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int index;

    public MyCreationClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                SettingsActivity settings = (SettingsActivity) activity;
                settings.throttleClick();
                // From Android 13 (TIRAMISU) the set is READ_MEDIA_AUDIO and POST_NOTIFICATIONS;
                // before that it is the two external-storage permissions. The same array serves
                // both the check and the request, so the two always agree.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.POST_NOTIFICATIONS}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!settings.hasAllPermissions(permissions)) {
                    // 1515 must equal the code that the settings screen's result handler checks,
                    // or a grant opens nothing. The request is asynchronous, so the screen is not
                    // opened on this path.
                    ActivityCompat.requestPermissions(settings, permissions, 1515);
                } else {
                    // The lambda is the callback handed to the ad flow under adUnitIdAlt, and
                    // MyWorkActivity starts from that callback, not from this method.
                    AdManager.clickWithAds(settings, AdManager.adUnitIdAlt, () -> ActivityHelper.launch(MyWorkActivity.class, settings));
                }
                break;
            case 1:
                // A new handler is built on each click and receives the same activity and view.
                // Indices other than 0 and 1 do nothing.
                new ClickActionHandler(activity, 1).onClick(v);
                break;
        }
    }
}
