/*
 * Volley's Response listeners under the names the code uses (thin interfaces over the served
 * library): an error listener takes the error as a RequestError.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RequestResponse {
    private RequestResponse() {
    }

    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
        void onErrorResponse(RequestError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onErrorResponse(RequestError.of(error));
        }
    }
}
