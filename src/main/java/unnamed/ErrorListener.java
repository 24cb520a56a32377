/*
 * Handles a failed Volley response for the sub-category screen. The VolleyError's details are not
 * passed on, so every failure gets the same message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.fragment.SubCategoryListActivity;

/**
 * The ringtone list could not be fetched: the loading dialog closes and a toast says so.
 */
public final class ErrorListener implements Response.ErrorListener {
    public final SubCategoryListActivity activity;
    public final ProgressDialog dialog;

    public ErrorListener(SubCategoryListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Timeouts, server errors and parse errors all take this same path: the dialog closes,
        // then the toast shows.
        dialog.dismiss();
        Toast.makeText(activity, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
    }
}
