/*
 * Shows ContentItem entries in a grid. Binding sets the name, loads the icon from iconUrl with
 * Glide, and makes a tap call the item's open, which sends the user to the app's store page. The
 * list is kept as given, so changes to it appear only after the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

import java.util.ArrayList;

/**
 * The grid of the publisher's apps: icon and name; a tap opens the app's store page.
 */
public final class ContentGridAdapter extends RecyclerView.Adapter<ContentGridAdapter.Holder> {
    public final Context context;
    public final ArrayList<ContentItem> items;

    public ContentGridAdapter(Context context, ArrayList<ContentItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContentItem item = items.get(position);
        holder.name.setText(item.name);
        Glide.with(context).load(item.iconUrl).into(holder.icon);
        // item is captured at each bind, so a recycled holder opens whichever item it was last
        // bound to.
        holder.itemView.setOnClickListener(view -> item.open(context));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            // app_icon and app_name must exist in item_more_app; otherwise these fields are null
            // and binding throws.
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
