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

    public PopularCollectionAdapter(AppCompatActivity fragmentActivity, ArrayList<WallpaperModel.SubDatum> arrayList) {
        this.activity = fragmentActivity;
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        // shows at most three items
        if (this.items.size() >= 3) {
            return 3;
        }
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        com.bumptech.glide.Glide.with(this.activity).load(this.items.get(i).thumb_data).placeholder(R.drawable.ic_placeholder_wall_cat).into(viewHolder2.binding.thumbnail);
        // Gone, the overlay takes no layout space either.
        viewHolder2.binding.overlay.setVisibility(View.GONE);
        viewHolder2.itemView.setOnClickListener(new AdapterClickListener(this, 4));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The binding field is replaced on every inflate; each holder keeps its own.
        binding = CategoryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new ViewHolder(binding);
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryItemBinding binding;

        public ViewHolder(@NonNull CategoryItemBinding itemBinding) {
            super(itemBinding.root);
            this.binding = itemBinding;
        }
    }
}
