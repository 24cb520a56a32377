package host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The media scanner, which Robolectric only records: scanning a file adds or updates its row in
 * HostMediaStore and answers onScanCompleted(path, uri) as the device does. Registered in
 * robolectric.properties.
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {
    private Context context;
    private MediaScannerConnection.MediaScannerConnectionClient client;
    private boolean connected;

    @Implementation
    protected void __constructor__(Context context, MediaScannerConnection.MediaScannerConnectionClient client) {
        this.context = context;
        this.client = client;
    }

    @Implementation
    protected void connect() {
        connected = true;
        if (client != null) {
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
            Uri uri = HostMediaStore.scan(context, paths[i], mimeTypes == null ? null : mimeTypes[i]);
            if (callback != null) {
                callback.onScanCompleted(paths[i], uri);
            }
        }
    }
}
