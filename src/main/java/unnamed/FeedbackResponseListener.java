/*
 * Shows a thank-you toast when the feedback post succeeds, then finishes the activity; the
 * response body is ignored.
 */
package unnamed;

import android.widget.Toast;

import com.android.volley.Response;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;

/**
 * The server took the feedback: thanks the user and closes the form.
 */
public final class FeedbackResponseListener implements Response.Listener<String> {
    public final FeedBackActivity activity;

    public FeedbackResponseListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
        // The toast is shown before finish and stays on screen after the form closes.
        activity.finish();
    }
}
