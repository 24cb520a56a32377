/*
 * Reads the tapped preview and the whole list loaded so far from the activity's adapter. It turns
 * the list into JSON with the activity's shared jsonParser and passes the URL, the list JSON and
 * the position to HD_PictureActivity.launch.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_CategoryWallpapersActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_PictureActivity;

/**
 * Opens a tapped preview in the picture screen, which gets the previews loaded so far to swipe
 * through.
 */
public final class PreviewClickListener {
    public final HD_CategoryWallpapersActivity activity;

    public PreviewClickListener(HD_CategoryWallpapersActivity activity) {
        this.activity = activity;
    }

    public void onPreviewClick(int position) {
        PreviewAdapter adapter = activity.adapter;
        // The position indexes adapter.previews, so it must come from that same adapter.
        HD_PictureActivity.launch(activity, adapter.previews.get(position).getUrl(),
                HD_CategoryWallpapersActivity.jsonParser.toJson(adapter.previews), position);
    }
}
