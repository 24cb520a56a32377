/*
 * RecyclerView adapter that shows wallpaper thumbnails in cards sized from each wallpaper's aspect
 * ratio. onCreateViewHolder inflates the item layout, checks its required child views and wraps
 * the binding in a WallpaperViewHolder. onBindViewHolder sizes the card to half the screen width,
 * loads the thumbnail with Glide, hides the pro icon and attaches a click listener tied to this
 * adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperListActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

public final class WallpaperListAdapter extends RecyclerView.Adapter {

    public New_WallpaperListActivity activity;
    public ArrayList<WallpaperModel.SubDatum> wallpapers;
    public String category;
    /**
     * Replaced by every onCreateViewHolder call, so it refers to the most recently created item;
     * binding uses each holder's own binding instead.
     */
    public AdapterWallpaperListBinding binding;

    public WallpaperListAdapter(New_WallpaperListActivity activity, ArrayList<WallpaperModel.SubDatum> wallpapers, String category) {
        this.activity = activity;
        this.wallpapers = wallpapers;
        this.category = category;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bind the item's views; a missing one is reported by its resource name
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallpaper_list, parent, false);
        // missingId moves to each id just before its lookup, so the exception below names the
        // absent view; the favourite view is only checked, not kept.
        int missingId = R.id.favourite;
        if (ViewBindings.findChildViewById(view, R.id.favourite) != null) {
            missingId = R.id.imageview;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageview);
            if (imageView != null) {
                missingId = R.id.ivPro;
                ImageView proIcon = ViewBindings.findChildViewById(view, R.id.ivPro);
                if (proIcon != null) {
                    // The root view is cast to CardView and passed twice, as both the root and the
                    // card.
                    CardView cardView = (CardView) view;
                    binding = new AdapterWallpaperListBinding(cardView, imageView, proIcon, cardView);
                    return new WallpaperViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
        AdapterWallpaperListBinding itemBinding = wallpaperViewHolder.binding;

        // Each card is half the screen width, so two cards fill a row.
        itemBinding.cardView.getLayoutParams().width = (LocaleHelper.screenWidth / 2);

        // The first ratio part acts as width and the second as height. For example, "9:16" on a
        // 1080-pixel screen gives width 540 and height (540 × 1600) / 900 = 960; the ×100 factors
        // cancel and integer division truncates. A ratio without a colon, with non-numeric parts
        // or with a zero first part throws.
        String[] ratio = wallpapers.get(position).ratio.split(":");
        int ratio1 = Integer.parseInt(ratio[0]);
        int ratio2 = Integer.parseInt(ratio[1]);
        int height = ((LocaleHelper.screenWidth / 2) * (ratio2 * 100)) / (ratio1 * 100);

        itemBinding.cardView.getLayoutParams().height = height;


        Glide.with(activity)
                .load(wallpapers.get(position).thumb_data)
                .placeholder(R.drawable.ic_placeholder)
                .into(itemBinding.imageview);

        StringLogger.logAppended(new StringBuilder().append("onBindViewHolder"), wallpapers.get(position).thumb_data, "");

        // The pro badge is hidden on every item.
        itemBinding.ivPro.setVisibility(View.GONE);


        wallpaperViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, 3));
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }

    public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
        public final AdapterWallpaperListBinding binding;

        public WallpaperViewHolder(@NonNull AdapterWallpaperListBinding v) {
            super(v.root);
            binding = v;
        }
    }

}
