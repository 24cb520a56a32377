/*
 * One shared Volley error listener, kept in a static field, logs each failure's message under tag
 * "aaaaa".
 */
package unnamed;

import android.util.Log;

import com.android.volley.Response;

/**
 * The ad-config request's error listener: a failed request is only logged, and the ads stay off.
 */
public final class AdViewUtils {
    public static final Response.ErrorListener errorListener =
            error -> Log.e("aaaaa", "VolleyError: " + error.getMessage());

    private AdViewUtils() {
    }
}
