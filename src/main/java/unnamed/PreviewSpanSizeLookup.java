/*
 * Returns a span size of one for every position, so each preview fills a single column and a row
 * holds as many previews as the grid has spans; the activity is kept but never consulted.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_CategoryWallpapersActivity;

/**
 * Every preview takes one cell of the grid.
 */
public final class PreviewSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HD_CategoryWallpapersActivity activity;

    public PreviewSpanSizeLookup(HD_CategoryWallpapersActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
