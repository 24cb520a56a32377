/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

public final class DownloadTaskRecord {
    public DownloadTask task;
    public int notifyId;
    public int connectTimeOut;
    public long blockMaxTime;
    public long downloadTimeOut;
    public boolean reportsProgress;
}
