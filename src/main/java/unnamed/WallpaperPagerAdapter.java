package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * The wallpaper pager's pages: each shows its wallpaper (a video by its thumbnail) with a button
 * that sets it as the wallpaper (a video as the live wallpaper) and, for a picture, one that opens
 * the crop screen with it.
 */
public class WallpaperPagerAdapter extends RecyclerView.Adapter<WallpaperPagerAdapter.PageHolder> {
    public final New_WallpaperDownloadActivity activity;
    public final ArrayList<WallpaperModel.SubDatum> wallpapers;

    public WallpaperPagerAdapter(New_WallpaperDownloadActivity activity, ArrayList<WallpaperModel.SubDatum> wallpapers) {
        this.activity = activity;
        this.wallpapers = wallpapers;
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    public String imageUrl(int position) {
        return wallpapers.get(position).image_data;
    }

    public String thumbUrl(int position) {
        return wallpapers.get(position).thumb_data;
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_page, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        boolean video = imageUrl(position).endsWith(".mp4");
        Glide.with(activity).load(video ? thumbUrl(position) : imageUrl(position)).placeholder(R.drawable.ic_placeholder).into(holder.wallpaper);
        holder.crop.setVisibility(video ? View.GONE : View.VISIBLE);
        holder.set.setOnClickListener(v -> DownloadClickListener.request(activity, 1111));
        holder.crop.setOnClickListener(v -> DownloadClickListener.request(activity, 1212));
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView wallpaper;
        public final TextView set;
        public final TextView crop;

        public PageHolder(@NonNull View view) {
            super(view);
            wallpaper = view.findViewById(R.id.ivWallpaper);
            set = view.findViewById(R.id.tvSetWallpaper);
            crop = view.findViewById(R.id.tvCrop);
        }
    }
}
