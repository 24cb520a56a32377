package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

/**
 * The wallpaper pager's download button: the wallpaper on screen is downloaded into the app's
 * folder and handed to the media scanner, once the media permissions are held.
 */
public final class DownloadClickListener implements View.OnClickListener {
    public final New_WallpaperDownloadActivity activity;
    public final int screen;

    public DownloadClickListener(New_WallpaperDownloadActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        request(activity, 2222);
    }

    /**
     * Runs the pager's action for requestCode (2222 download, 1111 set as wallpaper, 1212 crop; see
     * New_WallpaperDownloadActivity.onRequestPermissionsResult) on the wallpaper on screen: at once
     * when the media permissions are held, else once the user grants them.
     */
    public static void request(New_WallpaperDownloadActivity activity, int requestCode) {
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (activity.hasPermissions(permissions)) {
            int[] granted = new int[permissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(requestCode, permissions, granted);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
