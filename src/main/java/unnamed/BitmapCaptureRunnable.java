/*
 * Runs once the activity has filled its bitmap field. If the capture gave nothing, it returns
 * without showing anything. Otherwise it opens a full-screen dialog whose three options each
 * cancel the dialog and then call the matching set method on the activity.
 */
package unnamed;

import android.app.Dialog;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_DownloadedWallpaper;

/**
 * Once the shown picture has been taken as a bitmap, offers where to set it: home screen, lock
 * screen or both.
 */
public final class BitmapCaptureRunnable implements Runnable {
    public final HD_DownloadedWallpaper activity;

    public BitmapCaptureRunnable(HD_DownloadedWallpaper activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.bitmap == null) {
            return;
        }
        Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);
        dialog.setContentView(R.layout.layout_set_wall_op);
        dialog.findViewById(R.id.tv_set_home).setOnClickListener(view -> {
            // Cancelling comes first, so the dialog is already gone when the set call runs.
            dialog.cancel();
            activity.setWallpaperHome(view);
        });
        dialog.findViewById(R.id.tv_set_lock).setOnClickListener(view -> {
            dialog.cancel();
            activity.setWallpaperLock(view);
        });
        dialog.findViewById(R.id.tv_set_all).setOnClickListener(view -> {
            dialog.cancel();
            activity.setWallpaperAll(view);
        });
        dialog.show();
    }
}
