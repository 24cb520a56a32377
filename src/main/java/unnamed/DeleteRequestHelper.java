/*
 * activity must be set before requestDelete is called, because requestDelete reads its content
 * resolver on both paths.
 */
package unnamed;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import java.util.Collections;

/**
 * Asks the user, through the system's dialog, to let the app delete a media file that it may not
 * delete itself (scoped storage, Android 10 and later).
 */
public final class DeleteRequestHelper {
    public Activity activity;

    public void requestDelete(ActivityResultLauncher<IntentSenderRequest> launcher, Uri uri) {
        IntentSender sender;
        // On Android 11 and later the system delete request is built directly, and it always goes
        // through the launcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            sender = MediaStore.createDeleteRequest(activity.getContentResolver(), Collections.singletonList(uri)).getIntentSender();
        } else {
            // Earlier versions try a plain delete first. A success returns without launching
            // anything, and only a RecoverableSecurityException turns into a user prompt.
            try {
                activity.getContentResolver().delete(uri, null, null);
                return;
            } catch (RecoverableSecurityException e) {
                sender = e.getUserAction().getActionIntent().getIntentSender();
            }
        }
        // The caller's launcher receives the result of the system dialog.
        launcher.launch(new IntentSenderRequest.Builder(sender).build());
    }
}
