/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the downloads under way, by id, and the sequence that orders them.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    public final Map<Integer, DownloadRequest> currentRequests = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static DownloadManager getInstance() {
        return instance;
    }
}
