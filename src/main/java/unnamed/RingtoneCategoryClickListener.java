/*
 * Answers RingtoneCategoryAdapter's callback for the home screen. Only the network state is acted
 * on: when it is down, the three panels of the activity's binding are switched so that the no-data
 * panel alone shows.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import java.util.List;

/**
 * The home screen's ringtone categories callback: a tap with no network shows the no-internet
 * panel, whose retry reloads the screen. The adapter opens the tapped category's songs itself.
 */
public final class RingtoneCategoryClickListener implements RingtoneCategoryAdapter.Callback {
    public final DemoFirstPlayerActivity activity;

    public RingtoneCategoryClickListener(DemoFirstPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty: the category's items reach InternetCheckCallback in the adapter instead.
     */
    @Override
    public void onResult(List list) {
    }

    @Override
    public void onInternetStatus(boolean isConnected) {
        // With the network up nothing changes here; with it down the main and error panels hide,
        // so only llnNodata is visible.
        if (!isConnected) {
            activity.binding.relMain.setVisibility(View.GONE);
            activity.binding.llnSomethingwrong.setVisibility(View.GONE);
            activity.binding.llnNodata.setVisibility(View.VISIBLE);
        }
    }
}
