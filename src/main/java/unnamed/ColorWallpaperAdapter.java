/*
 * Each category Datum supplies a thumbnail, a name and its wallpapers. Binding loads the thumbnail
 * with Glide and sets the name. A tap builds the intent with the wallpapers serialised to JSON,
 * but does not start it directly: it hands afterAd's listener to AdManager.clickWithAds with the
 * backup ad unit, and the screen opens when that listener runs. Subclasses reuse all of this
 * unchanged.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperListActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * A row of wallpaper categories: each tile shows the category's picture and name, and a tap opens
 * its wallpapers in New_WallpaperListActivity (the list as JSON in "wallpaperlist", the name in
 * "category") through the ad flow.
 */
public class ColorWallpaperAdapter extends RecyclerView.Adapter<ColorWallpaperAdapter.ViewHolder> {
    public final AppCompatActivity activity;
    public final ArrayList<WallpaperModel.Datum> categories;

    public ColorWallpaperAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.Datum> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WallpaperModel.Datum category = categories.get(position);
        // The placeholder drawable shows while the thumbnail loads.
        Glide.with(activity).load(category.thumb).placeholder(R.drawable.ic_placeholder_wall_cat).into(holder.binding.thumbnail);
        holder.binding.overlay.setText(category.cat_name);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, New_WallpaperListActivity.class);
            // The wallpaper list travels as one JSON string, because an intent extra here holds a
            // single string.
            intent.putExtra("wallpaperlist", new JsonConverter().toJson(category.data));
            intent.putExtra("category", category.cat_name);
            // The listener is created per tap, so it carries the intent of the tile that was
            // tapped.
            AdManager.clickWithAds(activity, AdManager.adUnitIdBackup, afterAd(intent));
        });
    }

    /** What runs once the ad is done: the list screen starts. */
    public AdManager.OnAdClosedListener afterAd(Intent intent) {
        return () -> activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public ViewHolder(@NonNull CategoryItemBinding binding) {
            // super needs the row view, so the binding's root is passed; the binding itself is
            // kept to reach the thumbnail and the name.
            super(binding.root);
            this.binding = binding;
        }
    }
}
