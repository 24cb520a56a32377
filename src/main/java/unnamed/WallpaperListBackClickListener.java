package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperListActivity;

/**
 * The wallpaper grid's back button: the screen goes back as the back key would.
 */
public final class WallpaperListBackClickListener implements View.OnClickListener {
    public final New_WallpaperListActivity activity;
    public final int screen;

    public WallpaperListBackClickListener(New_WallpaperListActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
