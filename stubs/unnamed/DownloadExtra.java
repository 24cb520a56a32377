/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import java.io.File;

public final class DownloadExtra {
    public final String url;
    public final File file;

    public DownloadExtra(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
