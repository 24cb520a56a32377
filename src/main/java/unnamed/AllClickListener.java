/*
 * Click handler for the both-screens choice. It dismisses the activity's bottom sheet first, then
 * calls setAllWallpaper with the clicked view.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_SetWallpaperActivity;

/**
 * The set screen's option for the home and lock screens: it closes the options and sets the cropped picture there.
 */
public final class AllClickListener implements View.OnClickListener {
    public final HD_SetWallpaperActivity activity;

    public AllClickListener(HD_SetWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // bottomSheetDialog must already be set on the activity, or this line throws
        // NullPointerException.
        activity.bottomSheetDialog.dismiss();
        activity.setAllWallpaper(view);
    }
}
