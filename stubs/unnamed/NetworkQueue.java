/*
 * The queue that RequestQueueManager.newQueue makes, under the name the code uses: Volley's
 * RequestQueue (see RequestQueue).
 */
package unnamed;

import com.android.volley.Network;

public class NetworkQueue extends RequestQueue {
    public NetworkQueue(RequestCache cache, Network network) {
        super(cache, network);
    }
}
