/*
 * Acts on the kind it was built with: 0 opens the favourites screen, 2 toggles whether the
 * wallpaper the pager shows is a favourite, and any other value does nothing. For 2, the activity
 * must be a New_WallpaperDownloadActivity, and its modelType decides which list and which table
 * hold the current item.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite.NewFavouriteActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

/**
 * 0: the settings screen's favourites row, which opens the favourites screen. 2: the wallpaper
 * pager's heart. The wallpaper on screen goes into its favourites table (videos into the live
 * one) or, when it is there already, out of it, and the heart follows.
 */
public final class FavouriteClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int screen;

    public FavouriteClickListener(AppCompatActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (screen == 0) {
            activity.startActivity(new Intent(activity, NewFavouriteActivity.class));
            return;
        }
        if (screen != 2) {
            return;
        }
        // The cast throws ClassCastException if kind 2 was built with another activity.
        New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) activity;
        boolean favourite;
        if (pager.modelType.equalsIgnoreCase("FavWall")) {
            FavWallItem item = pager.favWallList.get(pager.position);
            // A fresh item is built from the listed one's fields and inserted, so the listed
            // object, id included, is left unchanged.
            favourite = toggle(pager.database.getFavWallDao(), new FavWallItem(item.thumbpath, item.imageUrl, item.premium, item.ratio, item.category));
        } else if (pager.modelType.equalsIgnoreCase("FavLiveWall")) {
            FavouriteItem item = pager.favLiveWallList.get(pager.position);
            favourite = toggle(pager.database.getFavLiveWallDao(), new FavouriteItem(item.thumbpath, item.imageUrl, item.premium, item.ratio, item.category));
        } else {
            WallpaperModel.SubDatum item = pager.wallpaperList.get(pager.position);
            // Only a name ending in lowercase .mp4 goes to the live table; the category comes from
            // the pager, not from the item.
            favourite = item.image_data.endsWith(".mp4")
                    ? toggle(pager.database.getFavLiveWallDao(), new FavouriteItem(item.thumb_data, item.image_data, item.premium, item.ratio, pager.category))
                    : toggle(pager.database.getFavWallDao(), new FavWallItem(item.thumb_data, item.image_data, item.premium, item.ratio, pager.category));
        }
        // The heart follows the toggle's result, showing the filled icon when the wallpaper is now
        // a favourite.
        pager.binding.ivFavourite.setImageResource(favourite ? R.drawable.favourite : R.drawable.ic_favourite);
    }

    /** Adds the wallpaper, or removes it when it is a favourite already; true when it now is one. */
    private static boolean toggle(FavWallDao dao, FavWallItem item) {
        // Deleting by URL removes every row with that URL, so a wallpaper stored twice goes out at
        // once.
        if (dao.isFavourite(item.imageUrl)) {
            dao.delete(item.imageUrl);
            return false;
        }
        dao.insert(item);
        return true;
    }

    /**
     * Same as the FavWallDao version, but for the live table.
     */
    private static boolean toggle(FavLiveWallDao dao, FavouriteItem item) {
        if (dao.isFavourite(item.imageUrl)) {
            dao.delete(item.imageUrl);
            return false;
        }
        dao.insert(item);
        return true;
    }
}
