/*
 * Volley's NetworkError (no connection) under the name the code uses (see RequestError).
 */
package unnamed;

import com.android.volley.VolleyError;

public class NetworkConnectionError extends RequestError {
    public NetworkConnectionError(VolleyError cause) {
        super(cause);
    }
}
