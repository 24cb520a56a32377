/*
 * Volley's TimeoutError under the name the code uses (see RequestError).
 */
package unnamed;

import com.android.volley.VolleyError;

public class RequestTimeoutError extends RequestError {
    public RequestTimeoutError(VolleyError cause) {
        super(cause);
    }
}
