/*
 * Shows wallpaper categories in a vertical list. onCreateView wires the list to the adapter and
 * queues a GET; the response replaces the adapter's JSON array and refreshes it. Each row binds
 * its title, loads its picture with Picasso, and on tap starts the category screen with its id and
 * title as extras. A failed request toasts only while the fragment is attached, and unparsable
 * JSON is logged, leaving the list unchanged.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_CategoryWallpapersActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.VolleySingleton;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The HD wallpaper categories from the wallpaper server, each with its picture; a tap opens the
 * category's previews.
 */
public final class HomeFragment extends Fragment {
    /**
     * Belongs to the fragment instance, not the view, so loaded categories outlive a recreated
     * view.
     */
    private final Adapter adapter = new Adapter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        RecyclerView list = view.findViewById(R.id.category_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(new JsonStringRequest(Request.Method.GET, VolleySingleton.CATEGORIES_API_URL,
                this::showCategories, error -> {
                    // A late failure after the fragment is removed would find getContext null, so
                    // the toast is skipped then.
                    if (isAdded()) {
                        Toast.makeText(getContext(), R.string.bad_connection, Toast.LENGTH_SHORT).show();
                    }
                }));
        return view;
    }

    private void showCategories(String response) {
        try {
            // A missing categories key throws JSONException, and the old array stays.
            adapter.categories = new JSONObject(response).getJSONArray("categories");
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e("HomeFragment", "categories: " + response, e);
        }
    }

    final class Adapter extends RecyclerView.Adapter<Holder> {
        /**
         * Starts empty, so getItemCount is 0 until the response arrives.
         */
        JSONArray categories = new JSONArray();

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches rows itself.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            JSONObject category = categories.optJSONObject(position);
            holder.title.setText(category.optString("title"));
            // The image field is appended to CATEGORY_IMAGE_URL; fit and centerCrop size the
            // picture to the ImageView.
            Picasso.get().load(VolleySingleton.CATEGORY_IMAGE_URL + category.optString("image")).fit().centerCrop().into(holder.image);
            holder.itemView.setOnClickListener(view -> startActivity(new Intent(getContext(), HD_CategoryWallpapersActivity.class)
                    .putExtra("categoryid", category.optInt("id"))
                    .putExtra("category", category.optString("title"))));
        }

        @Override
        public int getItemCount() {
            return categories.length();
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.category_image);
            title = view.findViewById(R.id.category_title);
        }
    }
}
