/*
 * Volley's Request under the name the code uses (a thin class over the served library): the tag
 * is a field that the code sets, and Volley reads it through getTag.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class VolleyRequest<T> extends Request<T> {
    public Object tag;

    public VolleyRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * Values given to Volley's setTag never show here; only the field does.
     */
    @Override
    public Object getTag() {
        return tag;
    }
}
