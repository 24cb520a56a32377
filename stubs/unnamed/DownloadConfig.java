/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): its settings, one shared instance.
 */
package unnamed;

public class DownloadConfig {
    public static final DownloadConfig defaultConfig = new DownloadConfig();
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    /** The user agent sent with each download. */
    public String tag;
    public DefaultConnectionFactory connectionFactory = new DefaultConnectionFactory();
    public DownloadDatabase databaseHelper = new DownloadDatabase();
}
