/*
 * Wraps the live favourites tab's root, its empty-state layout and its list, each found by the
 * caller and stored as given.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the live favourites tab's views, which its fragment has already looked up.
 */
public final class FragmentNewLiveWallpaperBinding implements ViewBinding {
    /**
     * Named root here, where the sibling bindings name the same field rootView.
     */
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentNewLiveWallpaperBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout noDataLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
