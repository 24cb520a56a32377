/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the store of unfinished downloads to resume. This one keeps none, so every download
 * starts from its first byte.
 */
package unnamed;

public class DownloadDatabase {
}
