/*
 * Parses the more-apps response, appending one ContentItem per entry of its data array to the
 * shared AppState.contentItems, then asks the activity to build its views.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App.PlayStoreActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the apps the service listed in AppState.contentItems and builds the more-apps views.
 */
public final class JsonResponseListener implements Response.Listener<String> {
    public final Context context;
    public final PlayStoreActivity activity;

    public JsonResponseListener(Context context, PlayStoreActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONArray data = new JSONObject(response).optJSONArray("data");
            // A missing data array leaves the list unchanged, since the loop never runs.
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject app = data.getJSONObject(i);
                // A missing key throws and ends the loop; items added before it stay in the list.
                AppState.contentItems.add(new ContentItem(app.getString("app_name"), app.getString("package_name"),
                        app.getString("app_icon"), app.getString("app_banner")));
            }
        } catch (JSONException e) {
            Log.e("PlayStoreActivity", "more apps: " + e);
        }
        // setupViews runs after both a successful parse and a parse error.
        activity.setupViews();
    }
}
