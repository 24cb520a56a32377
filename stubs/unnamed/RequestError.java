/*
 * Volley's VolleyError under the name the code uses (a thin class over the served library): it
 * keeps the error's network response, and its kind as RequestTimeoutError or
 * NetworkConnectionError.
 */
package unnamed;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class RequestError extends VolleyError {
    public RequestError(VolleyError cause) {
        super(cause.networkResponse);
        initCause(cause);
    }

    public static RequestError of(VolleyError error) {
        if (error instanceof TimeoutError) {
            return new RequestTimeoutError(error);
        }
        if (error instanceof NetworkError) {
            return new NetworkConnectionError(error);
        }
        return new RequestError(error);
    }
}
