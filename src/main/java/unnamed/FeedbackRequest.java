/*
 * Builds the feedback post's form body only when Volley asks for params. The values sent are
 * whatever the activity's fields hold at that moment, not when the request was made.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Posts the feedback form: the email, the message and the three star ratings.
 */
public final class FeedbackRequest extends StringRequest {
    public final FeedBackActivity activity;

    public FeedbackRequest(FeedBackActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Only the email is trimmed; the suggestion goes as typed.
        params.put("email", activity.emailField.getText().toString().trim());
        params.put("suggestion", activity.suggestionField.getText().toString());
        // Ratings are floats, so three stars are sent as "3.0".
        params.put("ui_rating", String.valueOf(activity.uiRating.getRating()));
        params.put("experience_rating", String.valueOf(activity.experienceRating.getRating()));
        params.put("rating", String.valueOf(activity.starRating.getRating()));
        params.put("app", activity.getPackageName());
        return params;
    }
}
