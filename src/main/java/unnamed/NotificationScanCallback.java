/*
 * Registered as the completion listener of a media scan. It takes the content URI the scanner
 * assigned to the file and stores it as the system's notification sound, using the set screen as
 * the Context.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SetRingToneDialogActivity;

/**
 * Makes the older set screen's copy, once the media scanner has indexed it, the default notification sound.
 */
public final class NotificationScanCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final SetRingToneDialogActivity activity;

    public NotificationScanCallback(SetRingToneDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The scanner's uri, not the file path, is what becomes the default; the path argument
        // goes unused.
        RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
    }
}
