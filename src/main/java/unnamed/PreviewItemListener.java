/*
 * Receives the pager's result for each page. Both outcomes hide the loader. Success also writes
 * the bitmap as a JPEG at quality 95 into the external cache's sharing folder, named after the
 * URL's last path segment; failure only logs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_PictureActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Told when a page's picture has loaded: it hides the picture screen's loader and keeps the
 * picture in the cache's "sharing" folder, under the last part of its URL, for the share action.
 */
public final class PreviewItemListener {
    public final HD_PictureActivity activity;

    public PreviewItemListener(HD_PictureActivity activity) {
        this.activity = activity;
    }

    public void onLoaded(Preview preview, Bitmap bitmap) {
        activity.progressBarLayout.setVisibility(View.GONE);
        File folder = new File(activity.getExternalCacheDir(), "sharing");
        // A folder that already exists is fine here. If it cannot be created, the stream below
        // throws an IOException, which is logged.
        folder.mkdirs();
        // The name is everything after the last '/': a URL ending in walls/sea.jpg gives sea.jpg.
        // Two URLs with the same last segment share one file, and the later load overwrites it.
        File file = new File(folder, preview.getUrl().substring(preview.getUrl().lastIndexOf('/') + 1));
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("HD_PictureActivity", "cannot keep " + file + " for sharing", e);
        }
    }

    public void onFailed(Preview preview, Exception error) {
        activity.progressBarLayout.setVisibility(View.GONE);
        Log.e("HD_PictureActivity", "cannot load " + preview.getUrl(), error);
    }
}
