/*
 * Fetches a category's next page of previews when the endless scroller asks. The request URL is
 * built from the activity's paging fields, and the parsed previews are appended to its adapter. It
 * reads and advances activity.page.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Request;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_CategoryWallpapersActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.VolleySingleton;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.responses.PreviewsResponse;

/**
 * Loads the category's next page of previews below the grid, while the server has more.
 */
public final class GridScrollListener extends EndlessScrollListener {
    public final HD_CategoryWallpapersActivity activity;

    public GridScrollListener(HD_CategoryWallpapersActivity activity, GridLayoutManager layoutManager) {
        super(layoutManager);
        this.activity = activity;
    }

    @Override
    public boolean onLoadMore() {
        // Once the adapter holds totalCount items or more, it reports nothing to load and sends no
        // request.
        if (activity.adapter.getItemCount() >= activity.adapter.totalCount) {
            return false;
        }
        // next is captured so that page advances only when a response arrives; from page 2, page 3
        // is requested and page becomes 3 on success.
        int next = activity.page + 1;
        String url = String.format("%s?%s", VolleySingleton.WALLPAPERS_API_URL, HD_CategoryWallpapersActivity.buildQuery(
                activity.buildParams(activity.previewType.name().toLowerCase(), activity.limit, next, activity.categoryId)));
        // The bottom spinner is shown before queuing and hidden in the success handler.
        activity.progressBottom.setVisibility(View.VISIBLE);
        // The activity itself is the error listener.
        VolleySingleton.getInstance(activity).addToRequestQueue(new JsonStringRequest(Request.Method.GET, url, response -> {
            PreviewsResponse previewsResponse = HD_CategoryWallpapersActivity.jsonParser.fromJson(response, PreviewsResponse.class);
            activity.page = next;
            activity.adapter.addPreviews(previewsResponse.getPreviews());
            activity.progressBottom.setVisibility(View.GONE);
        }, activity));
        return true;
    }
}
