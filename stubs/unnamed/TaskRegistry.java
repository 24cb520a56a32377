/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskRegistry {
    /** The downloads under way, by URL. */
    public final Map<String, DownloadTaskRecord> tasks = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final TaskRegistry INSTANCE = new TaskRegistry();
    }
}
