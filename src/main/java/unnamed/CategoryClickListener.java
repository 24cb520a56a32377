/*
 * Opens the wallpaper list for a tapped category when the network is available. The category's
 * data is serialized to JSON and sent with its name as intent extras. The launch is passed to
 * AdManager.clickWithAds as a CategoryOpenAction rather than started directly.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperListActivity;

public final class CategoryClickListener implements View.OnClickListener {

    public final LiveWallpaperCategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(LiveWallpaperCategoryAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }
    @Override
    public void onClick(View view) {
        // When offline, a tap only shows a toast and nothing is launched.
        if (AdManager.isNetworkAvailable(adapter.context)) {
            // position indexes adapter.categories, so it must still be valid when the click
            // happens.
            String json = new JsonConverter().toJson(adapter.categories.get(position).data);
            Intent intent = new Intent(adapter.context, New_WallpaperListActivity.class);
            intent.putExtra("wallpaperlist", json);
            intent.putExtra("category", adapter.categories.get(position).cat_name);

            AdManager.clickWithAds(adapter.context, AdManager.adUnitIdBackup, new CategoryOpenAction(adapter, intent));

        } else {

            Toast.makeText(adapter.context, adapter.context.getResources().getString(R.string.please_connect_to_the_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
