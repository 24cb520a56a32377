/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): the thread pool that downloads run on.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolHolder {
    public final ExecutorService downloadExecutor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
}
