package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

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
        // 2: update available, 0: flexible update; 11: update downloaded
        if (info.updateAvailability() == 2) {
            activity.appUpdateManager.startUpdateFlowForResult(info, 0, activity, 10);
        } else if (info.installStatus() == 11) {
            activity.showUpdateSnackbar();
        }
    }
}
