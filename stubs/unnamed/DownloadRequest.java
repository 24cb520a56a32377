/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): one download, its listeners (called on the main thread) and its place in the queue.
 */
package unnamed;

import java.util.concurrent.Future;

public class DownloadRequest {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public OnStartListener onStartOrResumeListener;
    public OnProgressListener onProgressListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public OnDownloadListener onDownloadListener;
    public int downloadId;
    public int state;
    public int sequenceNumber;
    public Future<?> future;

    public DownloadRequest(DownloadInfo info) {
        this.url = info.url;
        this.dirPath = info.dirPath;
        this.fileName = info.fileName;
    }
}
