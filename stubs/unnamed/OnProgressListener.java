/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the listener told how many of the total bytes have arrived.
 */
package unnamed;

public interface OnProgressListener {
    void onProgress(long progress, long total);
}
