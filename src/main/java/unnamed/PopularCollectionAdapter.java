/*
 * Binds the first items of a wallpaper list into thumbnail cells inflated from
 * CategoryItemBinding. Each cell loads its thumb_data URL with Glide, hides the overlay and gets
 * an AdapterClickListener of kind 4 that is given this adapter. Because getItemCount caps the
 * count, onBindViewHolder is never asked for a position past the cap, even when the list is
 * longer.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * Shows a preview of at most three wallpapers from the list.
 */
public final class PopularCollectionAdapter extends RecyclerView.Adapter {

    public ArrayList<WallpaperModel.SubDatum> items;
    public AppCompatActivity activity;
    public CategoryItemBinding binding;

    public PopularCollectionAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.SubDatum> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // shows at most three items
        if (this.items.size() >= 3) {
            // For example, a list of 10 items gives 3 cells.
            return 3;
        }
        // Below three the list's own size is used: 2 items give 2 cells, and an empty list gives
        // none, so nothing is bound.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Glide.with(activity) ties the load to the activity's lifecycle, so pending loads are
        // cancelled when the activity is destroyed.
        com.bumptech.glide.Glide.with(this.activity).load(this.items.get(position).thumb_data).placeholder(R.drawable.ic_placeholder_wall_cat).into(holder.binding.thumbnail);
        // Gone, the overlay takes no layout space either.
        holder.binding.overlay.setVisibility(View.GONE);
        // A new listener is made on every bind. It receives the adapter, not the position, so what
        // a tap opens is decided by AdapterClickListener for kind 4.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, 4));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding field is replaced on every inflate; each holder keeps its own.
        binding = CategoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public ViewHolder(@NonNull CategoryItemBinding itemBinding) {
            // itemBinding.root becomes the item view, so a recycled holder reuses the thumbnail
            // and overlay of its own binding.
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }
}
