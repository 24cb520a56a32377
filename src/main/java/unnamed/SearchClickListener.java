/*
 * Starts HashTagActivity through ActivityHelper.startActivity whenever the view is clicked; no ad
 * step runs first, unlike the see-more path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.HashTagActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;

/**
 * The live wallpaper screen's search icon: opens the hashtag search, as the wallpaper screen's does.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final New_LiveWallpaperActivity activity;
    public final int screen;

    public SearchClickListener(New_LiveWallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        // Neither the clicked view nor the screen value changes the result: every tap opens the
        // same screen.
        ActivityHelper.startActivity(HashTagActivity.class, activity);
    }
}
