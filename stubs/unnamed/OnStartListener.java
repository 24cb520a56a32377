/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the listener told that a download starts or resumes.
 */
package unnamed;

public interface OnStartListener {
    void onStartOrResume();
}
