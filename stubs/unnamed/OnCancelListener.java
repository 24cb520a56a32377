/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the listener told that a download is cancelled.
 */
package unnamed;

public interface OnCancelListener {
    void onCancel();
}
