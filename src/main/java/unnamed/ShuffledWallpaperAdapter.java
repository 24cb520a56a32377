/*
 * Adds nothing of its own to ColorWallpaperAdapter: binding and taps come from the parent, over
 * the list passed in.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * The wallpaper screen's popular row: the categories in shuffled order, opened as the category row
 * opens them.
 */
public final class ShuffledWallpaperAdapter extends ColorWallpaperAdapter {
    /**
     * The activity must be a New_WallpaperActivity here.
     */
    public ShuffledWallpaperAdapter(New_WallpaperActivity activity, ArrayList<WallpaperModel.Datum> shuffled) {
        super(activity, shuffled);
    }
}
