/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): opens a download's HTTP connection with the configured timeouts and user agent.
 */
package unnamed;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultConnectionFactory {
    public HttpURLConnection open(String url, DownloadConfig config) throws IOException {
        // No Range header is sent, so unlike PRDownloader no download resumes partway.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        if (config.tag != null) {
            connection.setRequestProperty("User-Agent", config.tag);
        }
        connection.setInstanceFollowRedirects(true);
        return connection;
    }
}
