/*
 * Decodes a Volley response body into a string, delivers it to the given listener, and sets cache
 * entries from the response headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Volley's StringRequest under the name the screens use: the answer's body as a string, in the
 * charset the answer names. It is the code's BaseRequest, whose retry policy it sets.
 */
public class JsonStringRequest extends BaseRequest<String> {
    private final Response.Listener<String> listener;

    public JsonStringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String text;
        try {
            // parseCharset falls back to ISO-8859-1 when Content-Type names no charset.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Only when the named charset is unknown are the bytes decoded with the platform's
            // default charset.
            text = new String(response.data);
        }
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Called once per successful response, with the decoded text.
        listener.onResponse(response);
    }
}
