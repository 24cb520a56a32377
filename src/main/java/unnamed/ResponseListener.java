/*
 * Handles the string reply of the ringtone list request: the dialog closes, the body is parsed as
 * a JSON object, and its "data" array replaces the activity's items before the adapter is told to
 * redraw. A reply that is not such JSON ends in a short toast instead.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.fragment.SubCategoryListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ringtone list screen's answer from the server: each entry of "data" (title, ring_url)
 * becomes a row of the list, and the loading dialog closes.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final SubCategoryListActivity activity;
    public final ProgressDialog dialog;

    public ResponseListener(SubCategoryListActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(String response) {
        // Closed before parsing, so the dialog goes away on a bad reply too.
        dialog.dismiss();
        try {
            JSONArray data = new JSONObject(response).getJSONArray("data");
            // Cleared first, so a repeated reply replaces the rows instead of appending to them.
            activity.items.clear();
            for (int i = 0; i < data.length(); i++) {
                JSONObject ringtone = data.getJSONObject(i);
                activity.items.add(new CategoryAdapter.ItemInfo(ringtone.getString("title"), ringtone.getString("ring_url")));
            }
            activity.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            // Only JSONException is caught, so a missing "data", "title" or "ring_url" key lands
            // here.
            Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
    }
}
