/*
 * Stand-in for Play Core's in-app update manager (the store's update service is not here): no
 * update is ever available, so nothing is downloaded or installed.
 */
package unnamed;

import android.app.Activity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.InstallStateListener;

import java.util.ArrayList;
import java.util.List;

public final class AppUpdateManager {
    private final List<InstallStateListener> listeners = new ArrayList<>();

    /**
     * Never called back, unlike Play Core's install-state updates.
     */
    public void registerListener(InstallStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.completed(new AppUpdateInfo());
    }

    /**
     * Never starts a flow, unlike Play Core.
     */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
        return false;
    }

    public Task<Void> completeUpdate() {
        return Task.completed(null);
    }
}
