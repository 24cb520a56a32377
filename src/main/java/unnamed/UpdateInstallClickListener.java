package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

/**
 * The "Install" action of the update snackbar: it installs the downloaded update.
 */
public final class UpdateInstallClickListener implements View.OnClickListener {
    public final DemoFirstPlayerActivity activity;

    public UpdateInstallClickListener(DemoFirstPlayerActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
