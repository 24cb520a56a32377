/*
 * Shows a short generic toast on the given activity for any failed request; the error's details
 * are neither read nor logged.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The more-apps service could not be reached.
 */
public final class JsonErrorListener implements Response.ErrorListener {
    public final Activity activity;

    public JsonErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }
}
