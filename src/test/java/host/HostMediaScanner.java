/*
 * Replaces MediaScannerConnection so that every scan lands in HostMediaStore.scan. A connection
 * keeps the context and client from its constructor, and connect reports readiness asynchronously.
 * Each scanFile, whether on an instance or the static helper, scans at once and calls back on the
 * caller's thread with the row's URI, or null when the file no longer exists.
 */
package host;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The media scanner, which Robolectric only records: scanning a file adds or updates its row in
 * HostMediaStore and answers onScanCompleted(path, uri) as the device does, and so does the
 * scan-file broadcast once AppHost has it listen. Registered in robolectric.properties.
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {
    /**
     * The constructor and connect set this per-connection state. scanFile uses context and client
     * but does not look at connected.
     */
    private Context context;
    private MediaScannerConnection.MediaScannerConnectionClient client;
    private boolean connected;

    /** The scanner's receiver of the old scan-this-file broadcast, which apps still send. */
    public static void listen(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Only file: URIs match, so getPath below yields a filesystem path that scan can look up.
        filter.addDataScheme("file");
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                HostMediaStore.scan(context, intent.getData().getPath(), null);
            }
        }, filter, Context.RECEIVER_EXPORTED);
    }

    @Implementation
    protected void __constructor__(Context context, MediaScannerConnection.MediaScannerConnectionClient client) {
        this.context = context;
        this.client = client;
    }

    @Implementation
    protected void connect() {
        connected = true;
        if (client != null) {
            // Posted rather than called, so onMediaScannerConnected runs after connect returns,
            // once the main looper runs.
            new Handler(Looper.getMainLooper()).post(client::onMediaScannerConnected);
        }
    }

    @Implementation
    protected void disconnect() {
        connected = false;
    }

    @Implementation
    protected boolean isConnected() {
        return connected;
    }

    @Implementation
    protected void scanFile(String path, String mimeType) {
        Uri uri = HostMediaStore.scan(context, path, mimeType);
        if (client != null) {
            client.onScanCompleted(path, uri);
        }
    }

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        for (int i = 0; i < paths.length; i++) {
            // When given, mimeTypes must line up with paths index by index. A null array lets scan
            // guess each type from the file name.
            Uri uri = HostMediaStore.scan(context, paths[i], mimeTypes == null ? null : mimeTypes[i]);
            if (callback != null) {
                callback.onScanCompleted(paths[i], uri);
            }
        }
    }
}
