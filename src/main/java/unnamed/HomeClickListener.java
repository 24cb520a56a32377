/*
 * Closes the set screen's bottom sheet, then calls its setHomeWallpaper with the tapped view.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_SetWallpaperActivity;

/**
 * The set screen's option for the home screen: it closes the options and sets the cropped picture there.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HD_SetWallpaperActivity activity;

    public HomeClickListener(HD_SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // bottomSheetDialog is read from the activity, so it must exist before this click.
        activity.bottomSheetDialog.dismiss();
        activity.setHomeWallpaper(view);
    }
}
