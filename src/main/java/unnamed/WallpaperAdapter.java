package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * A row of wallpaper categories (the search's and the home's); it works as the wallpaper screen's
 * category row does. The flag tells the search's row (true) from the home's; both open the same
 * way.
 */
public final class WallpaperAdapter extends ColorWallpaperAdapter {
    public WallpaperAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.Datum> categories, boolean fromSearch) {
        super(activity, categories);
    }
}
