/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import android.net.Uri;

public class DownloadListenerAdapter {
    /** Bytes received so far of the total (-1 when the server does not say), and the ms since the start. */
    public void onProgress(String url, long downloadedBytes, long totalBytes, long elapsedMillis) {
    }

    /** The end of a download: the error (null on success) and the saved file's uri (null on failure). */
    public void onResult(Throwable error, Uri uri, String url, DownloadExtra extra) {
    }
}
