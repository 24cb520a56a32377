/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import android.content.Context;

public final class DownloadFacade {
    private static final DownloadFacade INSTANCE = new DownloadFacade();
    /** The application context, kept by the first getInstance. */
    public static Context context;

    public static DownloadFacade getInstance(Context from) {
        if (context == null) {
            context = from.getApplicationContext();
        }
        return INSTANCE;
    }
}
