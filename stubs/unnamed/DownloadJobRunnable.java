/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

public final class DownloadJobRunnable implements Runnable {
    public final DownloadExecutor.DownloadJob job;

    public DownloadJobRunnable(DownloadExecutor.DownloadJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
