/*
 * Runs when the ad manager reports the ad closed and chooses between a permission request and
 * opening the contact chooser. The two contact permissions are checked in turn. The first missing
 * one triggers a request for the whole pair under code 101, and the method returns without opening
 * anything. When both are held, the chooser is started with the absolute path of
 * LocaleHelper.currentFile as FILE_NAME.
 */
package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.ChooseContactActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;

/**
 * Goes on from the set screen's contact button once the ad flow is done: opens the contact list
 * for the screen's song when the app may read and write contacts, else asks for that, and the
 * user taps again after granting it.
 */
public final class PermissionResultCallback implements AdManager.OnAdClosedListener {
    /**
     * Passed as one array, so a single request covers reading and writing contacts.
     */
    private static final String[] CONTACTS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    public final SetRingToneDialogActivity activity;

    public PermissionResultCallback(SetRingToneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        for (String permission : CONTACTS) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, CONTACTS, 101);
                return;
            }
        }
        Intent intent = new Intent(activity, ChooseContactActivity.class);
        // LocaleHelper.currentFile is shared static state and must be set before this callback
        // runs, since getAbsolutePath is called on it.
        intent.putExtra("FILE_NAME", LocaleHelper.currentFile.getAbsolutePath());
        activity.startActivity(intent);
    }
}
