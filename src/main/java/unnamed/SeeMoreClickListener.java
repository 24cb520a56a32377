/*
 * Builds an intent for New_WallpaperListActivity carrying the popular items and a category label.
 * AdManager.clickWithAds then runs the ad step with adUnitIdBackup before StartActivityCallback
 * starts the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperListActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.StartActivityCallback;

/**
 * The popular collection's "see more": the whole collection in the wallpaper grid, through the ad
 * flow.
 */
public final class SeeMoreClickListener implements View.OnClickListener {
    public final New_LiveWallpaperActivity activity;
    public final int screen;

    public SeeMoreClickListener(New_LiveWallpaperActivity activity, int screen) {
        this.activity = activity;
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, New_WallpaperListActivity.class);
        // The list goes as a JSON string made by JsonConverter, since the extra holds text.
        intent.putExtra("wallpaperlist", new JsonConverter().toJson(activity.subItems));
        // The category extra is the localized popular collection title, read from resources.
        intent.putExtra("category", activity.getString(R.string.popular_collection));
        AdManager.clickWithAds(activity, AdManager.adUnitIdBackup, new StartActivityCallback(activity, intent));
    }
}
