/*
 * Keeps the picture screen, the saved file's path and a flag, and answers both ends of a download
 * by calling back into that screen. The screen's downloadDialog must already exist, since both
 * ends dismiss it first.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_PictureActivity;

/**
 * Told when the picture screen's download has ended: it closes the progress dialog and reports the
 * saved file, and for a set or crop that waited for the download, goes on with it.
 */
public final class DownloadCompleteListener implements OnDownloadListener {
    public final HD_PictureActivity activity;
    public final boolean setAfterDownload;
    public final String path;

    public DownloadCompleteListener(HD_PictureActivity activity, boolean setAfterDownload, String path) {
        this.activity = activity;
        this.setAfterDownload = setAfterDownload;
        this.path = path;
    }

    @Override
    public void onDownloadComplete() {
        activity.downloadDialog.dismiss();
        activity.onFileSaved(true, path);
        // Only a successful download goes on to set the wallpaper, and it uses the screen's own
        // file name and current URL rather than path.
        if (setAfterDownload) {
            activity.setAsWallpaper(activity.getFileName(), HD_PictureActivity.getCurrentUrl(activity));
        }
    }

    @Override
    public void onError(Exception error) {
        activity.downloadDialog.dismiss();
        // A failed download reports no path.
        activity.onFileSaved(false, null);
    }
}
