/*
 * Receives the media scanner's result for a wallpaper file and does nothing but log it.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

/**
 * The media scanner has taken a downloaded wallpaper into the media store.
 */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final New_WallpaperDownloadActivity activity;

    public ScanCompletedListener(New_WallpaperDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Debug log of the path and the content uri assigned to it; the uri is null if the scan
        // failed.
        Log.d("ScanCompletedListener", path + " is " + uri);
    }
}
