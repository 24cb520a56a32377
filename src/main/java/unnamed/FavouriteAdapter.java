/*
 * Shows FavouriteItem rows as cells half the screen wide, each with a height taken from its ratio
 * and a thumbnail loaded by Glide. The tap listener receives the full list. Removal deletes the
 * row through FavLiveWallDao, then takes the item out of the list it was given, which the caller
 * shares.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RoomDatabase.UserDatabase;

import java.util.ArrayList;

/**
 * The favourite live wallpapers in a grid, by their thumbnails, each cell as tall as its ratio
 * asks. A tap opens the whole list; the heart takes a video out of the favourites, and the empty
 * panel shows once none is left.
 */
public final class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavHolder> {
    public final FragmentActivity activity;
    public final ArrayList<FavouriteItem> favourites;
    public final RelativeLayout noDataLayout;
    public final UserDatabase database;
    public final OnItemClick onItemClick;

    public interface OnItemClick {
        void onItemClick(ArrayList<FavouriteItem> favslist);
    }

    public FavouriteAdapter(FragmentActivity activity, ArrayList<FavouriteItem> favourites, RelativeLayout noDataLayout, UserDatabase database, OnItemClick onItemClick) {
        this.activity = activity;
        this.favourites = favourites;
        this.noDataLayout = noDataLayout;
        this.database = database;
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public FavHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallpaper_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavHolder holder, int position) {
        FavouriteItem item = favourites.get(position);
        // ratio has to be two integers joined by a colon with a non-zero first part, or parseInt,
        // the index or the division throws.
        String[] ratio = item.ratio.split(":");
        holder.itemView.getLayoutParams().width = LocaleHelper.screenWidth / 2;
        // Example: screenWidth 720 and ratio 9:16 give width 360 and height 360 * 16 / 9 = 640,
        // computed left to right in ints.
        holder.itemView.getLayoutParams().height = LocaleHelper.screenWidth / 2 * Integer.parseInt(ratio[1]) / Integer.parseInt(ratio[0]);
        Glide.with(activity).load(item.thumbpath).placeholder(R.drawable.ic_placeholder).into(holder.image);
        holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(favourites));
        holder.favourite.setOnClickListener(v -> {
            // The database row goes first, matched by URL, so every row with that URL is removed.
            database.getFavLiveWallDao().delete(item.imageUrl);
            // The current index is looked up instead of using the bound position, which may be
            // stale after removals. indexOf matches by identity, since FavouriteItem has no
            // equals.
            int at = favourites.indexOf(item);
            favourites.remove(at);
            notifyItemRemoved(at);
            if (favourites.isEmpty()) {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    public static final class FavHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView favourite;

        public FavHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.imageview);
            favourite = view.findViewById(R.id.favourite);
            // All rows are favourites, so the filled heart is always shown and the pro badge is
            // hidden.
            favourite.setImageResource(R.drawable.favourite);
            favourite.setVisibility(View.VISIBLE);
            view.findViewById(R.id.ivPro).setVisibility(View.GONE);
        }
    }
}
