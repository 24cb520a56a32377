/*
 * Volley's Request under the second name the code uses (a thin class over the served library):
 * the retry policy is a field that the code sets, and Volley reads it through getRetryPolicy.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public abstract class BaseRequest<T> extends VolleyRequest<T> {
    public RetryPolicy retryPolicy;

    public BaseRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return retryPolicy != null ? retryPolicy : super.getRetryPolicy();
    }
}
