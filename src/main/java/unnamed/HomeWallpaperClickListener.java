/*
 * On a tap, closes the bottom sheet and starts a HomeWallpaperTask, passing the activity twice
 * along with the file path.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HomeWallpaperTask;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The set-wallpaper sheet's option for the home screen: the sheet closes and the picture at filePath is
 * set there.
 */
public final class HomeWallpaperClickListener implements View.OnClickListener {
    public final New_WallpaperDownloadActivity activity;
    public final BottomSheetDialog dialog;
    public final String filePath;

    /**
     * Takes filePath before dialog, the reverse of HomeAndLockWallpaperClickListener's
     * constructor.
     */
    public HomeWallpaperClickListener(New_WallpaperDownloadActivity activity, String filePath, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first removes the sheet before the task starts.
        dialog.dismiss();
        new HomeWallpaperTask(activity, activity, filePath).start();
    }
}
