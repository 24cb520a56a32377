/*
 * Passes any AppCompatActivity and its category list straight to ColorWallpaperAdapter, which does
 * all the binding and click handling.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * The search's colour row; it works as the wallpaper screen's colour row does.
 */
public final class ColorAdapter extends ColorWallpaperAdapter {
    public ColorAdapter(AppCompatActivity activity, ArrayList<WallpaperModel.Datum> colors) {
        super(activity, colors);
    }
}
