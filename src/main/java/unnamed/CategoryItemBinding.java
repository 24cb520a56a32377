/*
 * Holds the views of the category_item layout used by the wallpaper category tiles. inflate builds
 * the layout without attaching it to the parent, and the private constructor looks up the picture
 * and the text by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;

/**
 * One tile of a wallpaper row: the picture and the name over it.
 */
public final class CategoryItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView overlay;

    private CategoryItemBinding(@NonNull View view) {
        // The cast assumes that the layout's root is a FrameLayout; the adapter passes this root
        // to its view holder as the row view.
        this.root = (FrameLayout) view;
        this.thumbnail = view.findViewById(R.id.thumbnail);
        this.overlay = view.findViewById(R.id.overlay);
    }

    @NonNull
    public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        return new CategoryItemBinding(inflater.inflate(R.layout.category_item, parent, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
