/*
 * Binds live-wallpaper category tiles through the parent adapter, then gives each tile a
 * CategoryClickListener that knows the tile's position.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * A row of live-wallpaper categories (the search's and the home's): the tiles of the wallpaper
 * rows, each opened through CategoryClickListener, which checks the network first. The flag tells
 * the search's row (true) from the home's; both open the same way.
 */
public final class LiveWallpaperCategoryAdapter extends ColorWallpaperAdapter {
    public final Activity context;

    public LiveWallpaperCategoryAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.Datum> categories, boolean fromSearch) {
        super(activity, categories);
        // The same activity is kept here as a plain Activity, beside the reference the parent
        // adapter receives.
        this.context = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The parent binds first, so the setOnClickListener below replaces any click handler the
        // parent set. The position is fixed at bind time, so an item that moves needs a rebind to
        // open the right category.
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }
}
