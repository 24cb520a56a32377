/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): what to download and where to save it.
 */
package unnamed;

public class DownloadInfo {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadInfo(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
