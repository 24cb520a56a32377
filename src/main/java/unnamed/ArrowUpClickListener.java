/*
 * Click handler that jumps the live wallpaper screen's NestedScrollView straight to 0, 0 through
 * the activity's binding. scrollTo moves at once, without animation, and the stored screen number
 * does not change the result.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;

/**
 * The live wallpaper screen's arrow: scrolls the content back to the top, where the arrow hides.
 */
public final class ArrowUpClickListener implements View.OnClickListener {
    public final New_LiveWallpaperActivity activity;
    public final int screen;

    public ArrowUpClickListener(New_LiveWallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        activity.binding.nsMain.scrollTo(0, 0);
    }
}
