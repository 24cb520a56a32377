/*
 * Volley's RequestQueue under the name the code uses (a thin class over the served library): its
 * cache, and the requests added and not yet finished, are fields that the code reads.
 */
package unnamed;

import com.android.volley.Network;
import com.android.volley.Request;

import java.util.HashSet;
import java.util.Set;

public class RequestQueue extends com.android.volley.RequestQueue {
    public final RequestCache cache;
    public final Set<VolleyRequest<?>> currentRequests = new HashSet<>();

    public RequestQueue(RequestCache cache, Network network) {
        super(cache, network);
        this.cache = cache;
        addRequestFinishedListener(request -> {
            synchronized (currentRequests) {
                currentRequests.remove(request);
            }
        });
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        if (request instanceof VolleyRequest) {
            synchronized (currentRequests) {
                currentRequests.add((VolleyRequest<?>) request);
            }
        }
        return super.add(request);
    }
}
