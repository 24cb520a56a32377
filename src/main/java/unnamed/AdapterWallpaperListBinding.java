/*
 * Plain holder for one wallpaper grid cell. The adapter finds the views and passes them in, so
 * nothing here inflates a layout or looks up ids, and getRoot returns the card the cell was built
 * on.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds one grid cell's views, which WallpaperListAdapter has already looked up; the root is the
 * card itself.
 */
public final class AdapterWallpaperListBinding implements ViewBinding {
    @NonNull
    public final CardView root;
    @NonNull
    public final ImageView imageview;
    @NonNull
    public final ImageView ivPro;
    @NonNull
    public final CardView cardView;

    /**
     * All four arguments must come from the same inflated cell.
     */
    public AdapterWallpaperListBinding(@NonNull CardView root, @NonNull ImageView imageview, @NonNull ImageView ivPro, @NonNull CardView cardView) {
        this.root = root;
        this.imageview = imageview;
        this.ivPro = ivPro;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
