/*
 * One click listener class serves two wallpaper adapters, told apart by kind. It reads the
 * activity, the list and the category from whichever adapter it holds, serialises the list to JSON
 * for the intent, and hands the start over to AdManager's ad flow.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

import java.util.ArrayList;

/**
 * A tapped wallpaper opens the wallpaper pager on its list (JSON in "wallpaperlist", ModelType
 * "WallpaperModel"), through the ad flow. 3: a category's grid (WallpaperListAdapter); 4: the
 * live wallpaper screen's popular collection (PopularCollectionAdapter).
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int kind;

    public AdapterClickListener(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppCompatActivity activity;
        ArrayList<WallpaperModel.SubDatum> wallpapers;
        String category;
        // Any kind other than 3 is treated as the popular collection. The adapter passed in must
        // therefore match the kind, or the cast throws ClassCastException.
        if (kind == 3) {
            WallpaperListAdapter listAdapter = (WallpaperListAdapter) adapter;
            activity = listAdapter.activity;
            wallpapers = listAdapter.wallpapers;
            category = listAdapter.category;
        } else {
            PopularCollectionAdapter collectionAdapter = (PopularCollectionAdapter) adapter;
            activity = collectionAdapter.activity;
            wallpapers = collectionAdapter.items;
            // The popular collection has no category field of its own, so the category extra comes
            // from the popular_collection string resource.
            category = activity.getString(R.string.popular_collection);
        }
        Intent intent = new Intent(activity, New_WallpaperDownloadActivity.class);
        intent.putExtra("wallpaperlist", new JsonConverter().toJson(wallpapers));
        intent.putExtra("category", category);
        intent.putExtra("ModelType", "WallpaperModel");
        // The intent is fully built beforehand, and starting it is passed to AdManager as a
        // callback, with adUnitIdBackup as the ad unit.
        AdManager.clickWithAds(activity, AdManager.adUnitIdBackup, () -> activity.startActivity(intent));
    }
}
