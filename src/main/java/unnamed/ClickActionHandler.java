/*
 * Click listener whose stored action code picks one of three behaviours for a host activity. Code
 * 0 retries the first player screen's content loads when the network is up. Code 1 opens the work
 * screen, gated first by a permission set that depends on the API level and then by an ad. Any
 * other code opens the app's store listing from the settings screen. Codes 0 and 1 cast the
 * activity to DemoFirstPlayerActivity and every other code casts it to SettingsActivity, so a
 * mismatched activity throws ClassCastException on click.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import java.util.Objects;

public final class ClickActionHandler implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Chooses the switch branch in onClick: 0, 1, or anything else as the default.
     */
    public final int actionType;

    public ClickActionHandler(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0: {
                DemoFirstPlayerActivity firstPlayerActivity = (DemoFirstPlayerActivity) activity;
                Objects.requireNonNull(firstPlayerActivity);
                // With a connection, the no-data and error panels are hidden and the main layout
                // is shown before the update check and the three content loads start.
                if (AdManager.isNetworkAvailable(firstPlayerActivity)) {
                    firstPlayerActivity.binding.llnNodata.setVisibility(View.GONE);
                    firstPlayerActivity.binding.llnSomethingwrong.setVisibility(View.GONE);
                    firstPlayerActivity.binding.relMain.setVisibility(View.VISIBLE);
                    firstPlayerActivity.setupInAppUpdate();
                    firstPlayerActivity.loadRingtoneCategories();
                    firstPlayerActivity.loadWallpapers();
                    firstPlayerActivity.loadLiveWallpapers();
                } else {
                    // Without a connection, only a short toast appears and the panels keep their
                    // current visibility.
                    Toast.makeText(firstPlayerActivity, firstPlayerActivity.getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 1: {
                DemoFirstPlayerActivity demoFirstPlayerActivity = (DemoFirstPlayerActivity) activity;
                // The drawer is closed and the event logged before any permission check, so both
                // happen even when nothing opens.
                demoFirstPlayerActivity.closeDrawerDebounced();
                TnvSplashActivity.logEvent(demoFirstPlayerActivity, "Passing intent of MyWorkActivity");
                String adKey;
                AdManager.OnAdClosedListener callback;
                // On API 33 and above the set checked includes READ_MEDIA_AUDIO and
                // POST_NOTIFICATIONS instead of the external-storage permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean hasNotificationPermission = demoFirstPlayerActivity.hasPermissions(new String[]{"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO", "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION"});
                    if (!hasNotificationPermission) {
                        // On this path a failed check opens MyWorkActivity at once through
                        // ActivityHelper, with no ad and no permission request.
                        ActivityHelper.launch(MyWorkActivity.class, demoFirstPlayerActivity);
                        return;
                    }
                    // Both API branches end with the same ad unit and callback, so the only
                    // difference between them is how a failed permission check is handled.
                    adKey = AdManager.adUnitIdAlt;
                    callback = new MyWorkAdCallback(demoFirstPlayerActivity);
                } else {
                    boolean hasPermissionStorage = demoFirstPlayerActivity.hasPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION"});
                    // If any are missing, a request is made with code 1515 and nothing opens yet.
                    if (!hasPermissionStorage) {
                        ActivityCompat.requestPermissions(demoFirstPlayerActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION"}, 1515);
                        return;
                    }
                    adKey = AdManager.adUnitIdAlt;
                    callback = new MyWorkAdCallback(demoFirstPlayerActivity);
                }
                // Reached only when the permission check passed. The ad step runs with the chosen
                // ad unit and a callback bound to this activity.
                AdManager.clickWithAds(demoFirstPlayerActivity, adKey, callback);
                break;
            }
            // Any other actionType opens this app's store page through a market URI, or through its
            // web address when no app handles that URI.
            default: {
                SettingsActivity settingsActivity = (SettingsActivity) activity;
                // Throttling runs before either store intent is started.
                settingsActivity.throttleClick();
                try {
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringConcatHelper.concat("market://details?id=").append(settingsActivity.getPackageName()).toString())));
                } catch (ActivityNotFoundException e) {
                    // The web fallback is outside any handler, so an ActivityNotFoundException
                    // thrown here propagates out of onClick.
                    settingsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(StringConcatHelper.concat("https://play.google.com/store/apps/details?id=").append(settingsActivity.getPackageName()).toString())));
                }
                break;
            }
        }
    }
}
