/*
 * Reacts to a failed feedback post with a short toast and leaves the form open, unlike the success
 * listener, which finishes it.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;

/**
 * The feedback did not reach the server: the form stays so that the user can send it again.
 */
public final class FeedbackErrorListener implements Response.ErrorListener {
    public final FeedBackActivity activity;

    public FeedbackErrorListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error is not read, so every failure gets this same message.
        Toast.makeText(activity, "Feedback not sent, please try again", Toast.LENGTH_SHORT).show();
    }
}
