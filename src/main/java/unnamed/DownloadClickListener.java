/*
 * A static helper with one entry point. It reuses the activity's own permission callback as the
 * single place where the pager's actions run, whether or not a prompt was needed.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

/**
 * The wallpaper pager's set and crop buttons and its share of a wallpaper not downloaded yet: the
 * pager's action runs once the media permissions are held (the download button is ClickHandler's).
 */
public final class DownloadClickListener {
    /**
     * Runs the pager's action for requestCode (2222 download, 1111 set as wallpaper, 1212 crop; see
     * New_WallpaperDownloadActivity.onRequestPermissionsResult) on the wallpaper on screen: at once
     * when the media permissions are held, else once the user grants them.
     */
    public static void request(New_WallpaperDownloadActivity activity, int requestCode) {
        // From Android 13 on, the image and video read permissions replace the storage read and
        // write pair.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (activity.hasPermissions(permissions)) {
            // When the permissions are held, the callback is called directly with an all-granted
            // array of the same length, for example two names and two PERMISSION_GRANTED values,
            // so it takes the same path as a real grant.
            int[] granted = new int[permissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(requestCode, permissions, granted);
        } else {
            // Otherwise the answer from the system dialog reaches that same callback, carrying the
            // same requestCode.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
