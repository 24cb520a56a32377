package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The home screen's check for an app update: an available update is started as a flexible one,
 * and a downloaded one is offered for install.
 */
public final class UpdateInfoListener implements SuccessListener<AppUpdateInfo> {
    public final DemoFirstPlayerActivity activity;

    public UpdateInfoListener(DemoFirstPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 10);
        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
