/*
 * Handles a successful wallpaper request. The JSON body is parsed into WallpaperModel, every
 * sub-item of every collection gets the same URL prefix on both image and thumbnail, and the items
 * are appended to activity.subItems in collection order. A new PopularCollectionAdapter is then
 * set on the row, which shows at most three of them.
 */
package unnamed;

import com.android.volley.Response;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.model.WallpaperModel;

/**
 * Reads the popular collection (the wallpaper endpoint's answer) into the live wallpaper screen's
 * subItems, with full media URLs, and shows the first of them in its row.
 */
public final class PopularCollectionListener implements Response.Listener<String> {
    public final New_LiveWallpaperActivity activity;

    public PopularCollectionListener(New_LiveWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        WallpaperModel model = new JsonConverter().fromJson(response, WallpaperModel.class);
        // An answer that cannot be parsed, or that has no data, returns early and leaves the list
        // and the row untouched.
        if (model == null || model.data == null) {
            return;
        }
        for (WallpaperModel.Datum collection : model.data) {
            for (WallpaperModel.SubDatum item : collection.data) {
                item.image_data = "https://media-api.example/ax_set_callertune/" + item.image_data;
                item.thumb_data = "https://media-api.example/ax_set_callertune/" + item.thumb_data;
                // subItems is appended to and never cleared here, so a second response adds its
                // items after the first one's.
                activity.subItems.add(item);
            }
        }
        activity.binding.rvPopularCollection.setAdapter(new PopularCollectionAdapter(activity, activity.subItems));
    }
}
