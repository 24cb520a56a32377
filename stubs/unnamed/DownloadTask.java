/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 * The picture screen's downloader (PRDownloader-like, not served either) calls the same name for
 * its job: built with a DownloadRequest and run on the download executor, it writes the answer's
 * body to a temporary file beside the target, reporting progress, then renames it to the file
 * name, and tells the request's listener that it completed or failed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadTask implements Cloneable, Runnable {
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

    /** The picture screen's download, when this is its job. */
    private DownloadRequest request;

    public DownloadTask() {
    }

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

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

    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        File file = new File(request.dirPath, request.fileName);
        File temp = new File(request.dirPath, request.fileName + ".temp");
        try {
            HttpURLConnection connection = DownloadConfig.defaultConfig.connectionFactory.open(request.url, DownloadConfig.defaultConfig);
            try {
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + request.url);
                }
                long total = connection.getContentLengthLong();
                if (request.onStartOrResumeListener != null) {
                    main.post(request.onStartOrResumeListener::onStartOrResume);
                }
                // The temp file is rewritten from its start and no Range is requested, whereas
                // PRDownloader resumes a partial .temp file from its stored progress.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    // Nothing here reads request.state, so pause and cancel never stop a running
                    // download, unlike PRDownloader, which checks for them on each read.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long progress = done;
                        if (request.onProgressListener != null && total > 0) {
                            main.post(() -> request.onProgressListener.onProgress(progress, total));
                        }
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (!temp.renameTo(file)) {
                throw new IOException("cannot write " + file);
            }
            main.post(() -> {
                if (request.onDownloadListener != null) {
                    request.onDownloadListener.onDownloadComplete();
                }
            });
        } catch (IOException e) {
            temp.delete();
            main.post(() -> {
                if (request.onDownloadListener != null) {
                    request.onDownloadListener.onError(e);
                }
            });
        } finally {
            DownloadManager.getInstance().currentRequests.remove(request.downloadId);
        }
    }
}
