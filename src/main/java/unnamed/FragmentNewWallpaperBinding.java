/*
 * Wraps the still favourites tab's root, empty-state layout and list, each found by the caller and
 * stored unchanged. getRoot returns the root so the fragment can hand it back as its view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the still favourites tab's views, which its fragment has already looked up.
 */
public final class FragmentNewWallpaperBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout noDataLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * No lookup or null check happens here.
     */
    public FragmentNewWallpaperBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout noDataLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.noDataLayout = noDataLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
