/*
 * Routes a live-wallpaper row click by index. From the settings screen it throttles the click and
 * opens the live-wallpaper screen directly. From the home drawer it closes the drawer, logs an
 * event and hands ListenerAdapter to the ad flow as the callback.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;

/**
 * A live-wallpaper row; 0 is the settings screen's, which opens the live-wallpaper screen; 1 the
 * home screen's drawer, which closes and opens it through the ad flow.
 */
public final class LiveWallpaperClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int index;

    public LiveWallpaperClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Any index other than 0 or 1 does nothing. Each case casts the stored activity, so the
        // index must match the screen that built the listener, or the cast throws
        // ClassCastException.
        switch (index) {
            case 0:
                ((SettingsActivity) activity).throttleClick();
                ((SettingsActivity) activity).openActivity(New_LiveWallpaperActivity.class);
                break;
            case 1: {
                DemoFirstPlayerActivity home = (DemoFirstPlayerActivity) activity;
                home.closeDrawerDebounced();
                TnvSplashActivity.logEvent(home, "Passing intent of New_LiveWallpaperActivity");
                // Uses the adUnitIdBackup unit. The screen is not started here; ListenerAdapter is
                // what the ad flow calls back.
                AdManager.clickWithAds(home, AdManager.adUnitIdBackup, new ListenerAdapter(home));
                break;
            }
        }
    }
}
