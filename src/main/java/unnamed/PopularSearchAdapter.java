/*
 * Adds no behaviour of its own: all binding and click handling is CategoryAdapter's, given the
 * activity and whatever list the caller passes.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.CategoryAdapter;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * The live wallpaper screen's popular row: the categories in shuffled order, opened as the
 * category row opens them.
 */
public final class PopularSearchAdapter extends CategoryAdapter {
    /**
     * The list is passed on as given; any shuffling is done by the caller before construction.
     */
    public PopularSearchAdapter(New_LiveWallpaperActivity activity, ArrayList<WallpaperModel.Datum> shuffled) {
        super(activity, shuffled);
    }
}
