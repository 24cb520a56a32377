/*
 * kind picks both the behaviour and the cast of target: 0 dismisses a Dialog, and any other value
 * treats target as DemoFirstPlayerActivity. On the home-screen path, the listener closes the
 * drawer, logs an event, then checks a permission set chosen by platform version. If any
 * permission is missing, it asks for the set and does not navigate on this click.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * Two buttons: 0 is the exit sheet's "No", which closes the sheet (the target is the sheet); 1 is
 * the home screen's ringtones entry (the target is the home screen), which opens the ringtone
 * categories once their permissions are held, else asks for them (request 1414, whose grant opens
 * the categories).
 */
public final class DismissOrRingtoneClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DismissOrRingtoneClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ((Dialog) target).dismiss();
            return;
        }
        DemoFirstPlayerActivity activity = (DemoFirstPlayerActivity) target;
        activity.closeDrawerDebounced();
        TnvSplashActivity.logEvent(activity, "Passing intent of DemoCatSongActivity");
        // From Android 13 on, READ_MEDIA_AUDIO replaces the storage pair and notifications join
        // the set; the contacts and coarse location permissions are asked on every version.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!activity.hasPermissions(permissions)) {
            // Returning here means this click opens nothing; the result callback for request 1414
            // takes over.
            ActivityCompat.requestPermissions(activity, permissions, 1414);
            return;
        }
        // With every permission held, the category screen opens through the ad flow on the main ad
        // unit, not the backup unit that the wallpaper tiles use.
        AdManager.clickWithAds(activity, AdManager.adUnitId, () -> ActivityHelper.startActivity(DemoCatSongActivity.class, activity));
    }
}
