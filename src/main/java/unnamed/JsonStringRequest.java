package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley's StringRequest under the name the screens use: the answer's body as a string.
 */
public class JsonStringRequest extends StringRequest {
    public JsonStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
