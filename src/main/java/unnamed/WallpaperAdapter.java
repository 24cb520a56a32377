package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_DownloadedWallpaper;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_MyWallpapers;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * A row of wallpaper categories (the search's and the home's); it works as the wallpaper screen's
 * category row does. The flag tells the search's row (true) from the home's; both open the same
 * way. The HD screens' saved wallpapers use it too, as a grid of the files in cells of the given
 * size: a tap opens the file in the downloaded-wallpaper screen.
 */
public final class WallpaperAdapter extends ColorWallpaperAdapter {
    public final File[] files;
    public final int itemWidth;
    public final int itemHeight;

    public WallpaperAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.Datum> categories, boolean fromSearch) {
        super(activity, categories);
        this.files = null;
        this.itemWidth = 0;
        this.itemHeight = 0;
    }

    public WallpaperAdapter(HD_MyWallpapers activity, int itemWidth, int itemHeight, File[] files) {
        super(activity, new ArrayList<>());
        this.files = files;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (files != null) {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
            holder.binding.overlay.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (files == null) {
            super.onBindViewHolder(holder, position);
            return;
        }
        File file = files[position];
        Picasso.get().load(file).fit().centerCrop().into(holder.binding.thumbnail);
        holder.itemView.setOnClickListener(view -> {
            WallpaperStorage.wallpaperFile = file;
            Intent intent = new Intent(activity, HD_DownloadedWallpaper.class);
            if (!AppState.purchased) {
                AppState.startActivityWithLoader(activity, intent, "Preparing Wallpaper");
            } else {
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files != null ? files.length : super.getItemCount();
    }
}
