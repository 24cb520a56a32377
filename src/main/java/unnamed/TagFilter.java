package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches the requests that any of the filters matches.
 */
public final class TagFilter implements RequestQueue.RequestFilter {
    public final RequestQueue.RequestFilter[] filters;

    public TagFilter(RequestQueue.RequestFilter[] filters) {
        this.filters = filters;
    }

    @Override
    public boolean apply(Request<?> request) {
        for (RequestQueue.RequestFilter filter : filters) {
            if (filter.apply(request)) {
                return true;
            }
        }
        return false;
    }
}
