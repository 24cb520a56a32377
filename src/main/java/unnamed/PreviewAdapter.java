/*
 * Holds the previews of a paged grid, which grows as pages arrive. The owner calls clear to start
 * over and addPreviews for each page; addPreviews announces only the inserted range, so the cells
 * already shown stay bound. Every cell is forced to itemWidth by itemHeight, its picture is loaded
 * by Picasso and cropped to fill the cell, and a tap reports the holder's current adapter position
 * to the click listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.entities.Preview;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The grid of a category's previews, page after page, in cells of the given size. A tap opens the
 * preview through the click listener.
 */
public final class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.Holder> {
    public final Context context;
    public final int itemWidth;
    public final int itemHeight;
    public final PreviewClickListener clickListener;
    public final ArrayList<Preview> previews = new ArrayList<>();
    /** How many previews the category has on the server. */
    public int totalCount;

    public PreviewAdapter(Context context, int itemWidth, int itemHeight, PreviewClickListener clickListener) {
        this.context = context;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.clickListener = clickListener;
    }

    public void clear() {
        previews.clear();
        // Announced as a full data change, so the grid drops and rebinds every cell.
        notifyDataSetChanged();
    }

    public void addPreviews(Preview[] page) {
        int start = previews.size();
        previews.addAll(Arrays.asList(page));
        // The range starts at the old size. With 20 previews and a page of 10, positions 20 to 29
        // are inserted; an empty page inserts nothing.
        notifyItemRangeInserted(start, page.length);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview, parent, false);
        // Replaces the inflated layout's own size, so every cell has the same fixed pixel
        // dimensions whatever item_preview declares.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Picasso.get().load(previews.get(position).getUrl()).fit().centerCrop().into(holder.image);
        // The position is read at tap time rather than captured at bind time, so previews inserted
        // before this cell don't shift which preview a tap opens.
        holder.itemView.setOnClickListener(view -> clickListener.onPreviewClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.preview_image);
        }
    }
}
