/*
 * Dispatches on index, and only 0 has a branch, so any other index does nothing on click. Branch 0
 * throttles the click and picks the permission set by API level. It then either requests the set
 * or goes through AdManager.clickWithAds, whose completion launches RecordFragment via
 * ActivityHelper.
 */
package unnamed;

import android.Manifest;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;

/**
 * A record row; 0 is the settings screen's: with the microphone and the storage the recorder needs
 * it opens the record screen through the ad flow, else it asks for them with the code 123, whose
 * answer opens it (SettingsActivity.onRequestPermissionsResult).
 */
public final class RecordClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int index;

    public RecordClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // The cast ties index 0 to a SettingsActivity host.
                SettingsActivity settings = (SettingsActivity) activity;
                settings.throttleClick();
                // From API 33 (TIRAMISU), reading audio needs READ_MEDIA_AUDIO instead of the
                // external storage permissions, which are requested only below it.
                String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO}
                        : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Every permission must be granted; if one is missing, the whole array is
                // requested again, granted ones included.
                if (!settings.hasAllPermissions(permissions)) {
                    ActivityCompat.requestPermissions(settings, permissions, 123);
                } else {
                    AdManager.clickWithAds(settings, AdManager.adUnitId, () -> ActivityHelper.launch(RecordFragment.class, settings));
                }
                break;
        }
    }
}
