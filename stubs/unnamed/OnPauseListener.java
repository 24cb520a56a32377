/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the listener told that a download is paused.
 */
package unnamed;

public interface OnPauseListener {
    void onPause();
}
