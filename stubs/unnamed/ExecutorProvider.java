/*
 * Replacement for the file downloader library that the picture screen calls (PRDownloader-like,
 * not served): holds the executors that downloads run on.
 */
package unnamed;

public class ExecutorProvider {
    private static final ExecutorProvider instance = new ExecutorProvider();
    public final ThreadPoolHolder executorSupplier = new ThreadPoolHolder();

    public static ExecutorProvider getInstance() {
        return instance;
    }
}
