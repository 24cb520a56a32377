/*
 * Replacement for the downloader library the wallpaper pager uses (not served): it downloads a
 * task's URL over HTTP into the task's target (a folder takes the URL's file name), reporting
 * progress and the result to the task's listener on the main thread.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DownloadExecutor {
    public static final String TAG = "DownloadExecutor";
    public final Object lock = new Object();
    public final ExecutorService threadPool = Executors.newCachedThreadPool();

    public static final class Holder {
        public static final DownloadExecutor INSTANCE = new DownloadExecutor();
    }

    /** One download: fetches the task's URL into its target and reports to its listeners. */
    public final class DownloadJob {
        public final DownloadTask task;
        public final DownloadTaskRecord record;
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        public DownloadJob(DownloadTask task, DownloadTaskRecord record) {
            this.task = task;
            this.record = record;
        }

        public void run() {
            String name = Uri.parse(task.url).getLastPathSegment();
            File file = task.targetFile.isDirectory() ? new File(task.targetFile, name) : task.targetFile;
            long start = SystemClock.uptimeMillis();
            Throwable error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(task.url).openConnection();
                // The record's notifyId and the task's statusListener are never used, so no
                // download notification is posted, unlike the library, which can show one.
                connection.setConnectTimeout(record.connectTimeOut);
                connection.setReadTimeout((int) Math.min(record.blockMaxTime, Integer.MAX_VALUE));
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode() + " for " + task.url);
                }
                long total = connection.getContentLengthLong();
                // FileOutputStream truncates the target, so every download restarts from byte
                // zero, whereas the library can resume a partial file.
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long received = done;
                        if (record.reportsProgress) {
                            mainThread.post(() -> task.progressListener.onProgress(task.url, received, total, SystemClock.uptimeMillis() - start));
                        }
                        if (SystemClock.uptimeMillis() - start > record.downloadTimeOut) {
                            throw new IOException("download timed out: " + task.url);
                        }
                    }
                }
            } catch (IOException e) {
                error = e;
                file.delete();
            }
            TaskRegistry.Holder.INSTANCE.tasks.remove(task.url);
            Throwable result = error;
            mainThread.post(() -> task.downloadListener.onResult(result, result == null ? Uri.fromFile(file) : null, task.url, new DownloadExtra(task.url, file)));
        }
    }
}
