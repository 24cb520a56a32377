/*
 * A Volley StringRequest whose only form param is this app's package name; the context is kept
 * just to read that name.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the more-apps service for the publisher's apps, naming this app so that it is left out.
 */
public final class JsonRequest extends StringRequest {
    public final Context context;

    public JsonRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
    }

    @Override
    protected Map<String, String> getParams() {
        // Volley puts these params in the body only for methods that send one, such as POST; a GET
        // sends none.
        Map<String, String> params = new HashMap<>();
        params.put("package_name", context.getPackageName());
        return params;
    }
}
