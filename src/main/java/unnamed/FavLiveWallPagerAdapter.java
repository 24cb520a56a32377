/*
 * Feeds WallpaperPagerAdapter from a list of favourite live wallpapers. The parent gets null as
 * its list, and a page's count and both URLs come from favourites through these overrides.
 */
package unnamed;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

import java.util.ArrayList;

/**
 * The pages of the favourite live wallpapers, as WallpaperPagerAdapter shows them.
 */
public final class FavLiveWallPagerAdapter extends WallpaperPagerAdapter {
    public final ArrayList<FavouriteItem> favourites;

    public FavLiveWallPagerAdapter(New_WallpaperDownloadActivity activity, ArrayList<FavouriteItem> favourites) {
        super(activity, null);
        this.favourites = favourites;
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    @Override
    public String imageUrl(int position) {
        // position must be below getItemCount, which is the size of this same list.
        return favourites.get(position).imageUrl;
    }

    @Override
    public String thumbUrl(int position) {
        return favourites.get(position).thumbpath;
    }
}
