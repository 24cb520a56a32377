/*
 * getInstance is synchronized, so concurrent first calls still build only one queue, and later
 * calls ignore their context. The shared queue is started in its constructor, so requests given to
 * add are dispatched at once. newQueue builds a separate queue on every call, started before it is
 * returned, that shares only the cache folder with the singleton.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's one Volley queue, created on first use with the application context: a disk cache in
 * the app's cache folder and the platform's HTTP stack (what Volley.newRequestQueue builds from
 * Android 2.3 on).
 */
public final class RequestQueueManager {
    private static RequestQueueManager instance;
    public final RequestQueue queue;

    private RequestQueueManager(Context context) {
        // The application context is used, so the static singleton does not keep alive the
        // activity that first asked for it.
        this.queue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        this.queue.start();
    }

    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    /** A new started queue of its own, built the same way, as Volley.newRequestQueue gives. */
    public static NetworkQueue newQueue(Context context) {
        NetworkQueue queue = new NetworkQueue(new DiskRequestCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        queue.start();
        return queue;
    }
}
