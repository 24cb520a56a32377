/*
 * Keeps two pieces of state across scroll events, the item count last seen and whether a load is
 * pending. Subclasses make the actual request in onLoadMore.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items when the list is scrolled to within visibleThreshold items of its end, and
 * not again until the items it asked for have come.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Public and mutable; a larger value asks for more items earlier.
     */
    public int visibleThreshold = 5;
    public final LinearLayoutManager layoutManager;
    private int previousTotal;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            // The list was cleared or refreshed.
            previousTotal = total;
            // An empty list waits for its first items, while a shorter but non-empty one may ask
            // again at once. Example: 40 items refreshed to 10 gives previousTotal 10 and loading
            // false.
            loading = total == 0;
        }
        // Any growth in the count ends the pending load. If a request brings no items, loading
        // stays true and nothing more is asked until the count changes.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // With 20 items and a threshold of 5, a request fires once the last visible position
        // reaches 15. If onLoadMore returns false, the next scroll tries again.
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            loading = onLoadMore();
        }
    }

    /** Asks for the next items; true when it did. */
    public abstract boolean onLoadMore();
}
