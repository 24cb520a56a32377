/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class DownloadTask implements Cloneable {
    public Context context;
    public String url;
    public File targetFile;
    public String authority;
    public boolean useAuthority;
    public boolean isExternalTarget;
    public boolean autoOpen;
    public boolean quickProgress;
    public boolean progressEnabled;
    public int notifyId = -1;
    public int connectTimeOut = 10_000;
    /** The longest wait for data, in ms. */
    public long blockMaxTime = 30_000;
    public long downloadTimeOut = Long.MAX_VALUE;
    public DownloadListenerAdapter downloadListener;
    public DownloadListenerAdapter progressListener;
    public DownloadListenerAdapter statusListener;

    public void setUseAuthority(boolean useAuthority) {
        this.useAuthority = useAuthority;
    }

    @Override
    public DownloadTask clone() {
        try {
            return (DownloadTask) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
