/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the listener told that a download completed, with its file in place, or failed.
 */
package unnamed;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Exception error);
}
