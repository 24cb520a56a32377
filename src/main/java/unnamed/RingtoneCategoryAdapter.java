/*
 * Binds a list of NoteItem categories into tiles built from CategoryItemBinding and held by
 * ColorWallpaperAdapter's ViewHolder. On a tap the Callback first gets the network state from
 * AdManager.isNetworkAvailable, then an InternetCheckCallback built on this adapter gets the
 * category's items. The category list is kept by reference, so changes to it show once the adapter
 * is notified.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.InternetCheckCallback;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.NoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of ringtone categories: each tile shows the category's picture and name. A tap tells the
 * screen's callback whether the network is up, and opens the category songs (InternetCheckCallback).
 */
public class RingtoneCategoryAdapter extends RecyclerView.Adapter<ColorWallpaperAdapter.ViewHolder> {
    /** Hears of a tapped category: the network's state, and the category's ringtones. */
    public interface Callback {
        void onResult(List list);

        /**
         * A no-op by default, so a callback that cares only about onResult need not override it.
         */
        default void onInternetStatus(boolean isConnected) {
        }
    }

    public final Activity activity;
    public final ArrayList<NoteItem> categories;
    public final Callback callback;

    public RingtoneCategoryAdapter(Activity activity, ArrayList<NoteItem> categories, Callback callback) {
        this.activity = activity;
        this.categories = categories;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ColorWallpaperAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the wallpaper adapter's holder type, whose binding exposes thumbnail and overlay.
        return new ColorWallpaperAdapter.ViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorWallpaperAdapter.ViewHolder holder, int position) {
        NoteItem category = categories.get(position);
        // Glide shows the placeholder until the thumb loads, and ties the load to the activity's
        // lifecycle.
        Glide.with(activity).load(category.thumb).placeholder(R.drawable.ic_placeholder_wall_cat).into(holder.binding.thumbnail);
        holder.binding.overlay.setText(category.name);
        holder.itemView.setOnClickListener(v -> {
            // The status is reported before the items are passed on, and the items go on whatever
            // the status is.
            callback.onInternetStatus(AdManager.isNetworkAvailable(activity));
            new InternetCheckCallback(this).onResult(category.items);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
