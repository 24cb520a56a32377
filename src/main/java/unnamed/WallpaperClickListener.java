package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SettingsActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.TnvSplashActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

/**
 * A wallpaper row; 0 is the settings screen's, which opens the wallpaper screen; 1 the home
 * screen's drawer, which closes and opens it through the ad flow.
 */
public final class WallpaperClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int index;

    public WallpaperClickListener(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                ((SettingsActivity) activity).throttleClick();
                ((SettingsActivity) activity).openActivity(New_WallpaperActivity.class);
                break;
            case 1: {
                DemoFirstPlayerActivity home = (DemoFirstPlayerActivity) activity;
                home.closeDrawerDebounced();
                TnvSplashActivity.logEvent(home, "Passing intent of New_WallpaperActivity");
                AdManager.clickWithAds(home, AdManager.adUnitIdBackup, new ActionHandler(home));
                break;
            }
        }
    }
}
