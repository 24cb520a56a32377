/*
 * Adds nothing to ColorWallpaperAdapter except a constructor typed for New_WallpaperActivity, so
 * binding, the tile tap and the ad-gated list opening all come from the parent.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * The wallpaper screen's colour row; it works as the category row does.
 */
public final class CategoryWallpaperAdapter extends ColorWallpaperAdapter {
    public CategoryWallpaperAdapter(New_WallpaperActivity activity, ArrayList<WallpaperModel.Datum> colors) {
        super(activity, colors);
    }
}
