/*
 * Volley's RequestQueue.cancelAll accepts a RequestFilter like this one, so every request with the
 * same tag can be dropped together.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Matches the queued requests that carry this tag.
 */
public final class DownloadTag implements RequestQueue.RequestFilter {
    public final String tag;

    public DownloadTag(String tag) {
        this.tag = tag;
    }

    @Override
    public boolean apply(Request<?> request) {
        // Calling equals on tag means tag must not be null; a request whose tag is null never
        // matches.
        return tag.equals(request.getTag());
    }
}
