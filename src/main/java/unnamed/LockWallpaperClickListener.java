/*
 * Closes the set-wallpaper sheet, then starts a LockWallpaperTask for the stored file path on the
 * download screen. The dialog, the activity and the path are all fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.LockWallpaperTask;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The set-wallpaper sheet's option for the lock screen: the sheet closes and the picture at filePath is
 * set there.
 */
public final class LockWallpaperClickListener implements View.OnClickListener {
    public final New_WallpaperDownloadActivity activity;
    public final BottomSheetDialog dialog;
    public final String filePath;

    public LockWallpaperClickListener(New_WallpaperDownloadActivity activity, BottomSheetDialog dialog, String filePath) {
        this.activity = activity;
        this.dialog = dialog;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the task starts, so it is already gone whatever the task
        // does next.
        dialog.dismiss();
        // The activity fills both of the task's first two arguments, and filePath is passed on
        // unchanged.
        new LockWallpaperTask(activity, activity, filePath).start();
    }
}
