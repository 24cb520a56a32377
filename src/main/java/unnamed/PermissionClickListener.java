/*
 * Handles clicks, with the behaviour chosen by kind. Kind 0 treats the target as
 * DemoFirstPlayerActivity: it closes the drawer and logs an event. It then either requests missing
 * runtime permissions or hands the click to AdManager.clickWithAds with a FileDeleteHandler. Any
 * other kind hides a material SearchView. The permissions checked depend on the Android version.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.android.material.search.SearchView;

public final class PermissionClickListener implements View.OnClickListener {
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Kind 0 is the activity case, and every other value is the SearchView case. The target
        // must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            default: {
                // The search view's back button (material's SearchView closes itself).
                ((SearchView) target).hide();
                return;
            }
            case 0: {
                DemoFirstPlayerActivity host = (DemoFirstPlayerActivity) target;
                // The drawer closes and the event is logged before the permission check, so both
                // happen even when permissions are then requested.
                host.closeDrawerDebounced();
                TnvSplashActivity.logEvent(host, "Passing intent of RecordActivity");

                String placementId;
                AdManager.OnAdClosedListener listener;
                // From API 33, READ_MEDIA_AUDIO and POST_NOTIFICATIONS are runtime permissions and
                // take the place of the storage pair used below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!host.hasPermissions(new String[]{
                            "android.permission.READ_MEDIA_AUDIO",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.POST_NOTIFICATIONS",
                            "android.permission.ACCESS_COARSE_LOCATION"})) {
                        // Requests the same four permissions with code 123 and returns without the
                        // ad step. The outcome arrives in the activity's permission result
                        // callback under that code.
                        ActivityCompat.requestPermissions(
                                host,
                                new String[]{
                                        "android.permission.READ_MEDIA_AUDIO",
                                        "android.permission.RECORD_AUDIO",
                                        "android.permission.POST_NOTIFICATIONS",
                                        "android.permission.ACCESS_COARSE_LOCATION"
                                },
                                123);
                        return;
                    }
                    placementId = AdManager.adUnitIdTertiary;
                    listener = new FileDeleteHandler(host);
                } else {
                    if (!host.hasPermissions(new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.ACCESS_COARSE_LOCATION"})) {
                        // Older versions ask for the storage pair instead. Both branches use code
                        // 123, so the result code alone does not tell the two sets apart.
                        ActivityCompat.requestPermissions(
                                host,
                                new String[]{
                                        "android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.RECORD_AUDIO",
                                        "android.permission.ACCESS_COARSE_LOCATION"
                                },
                                123);
                        return;
                    }
                    placementId = AdManager.adUnitIdTertiary;
                    listener = new FileDeleteHandler(host);
                }
                // Both branches pick the same placement and listener; only the permission set
                // differs by version.
                AdManager.clickWithAds(host, placementId, listener);
                return;
            }
        }
    }

    public PermissionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
}
