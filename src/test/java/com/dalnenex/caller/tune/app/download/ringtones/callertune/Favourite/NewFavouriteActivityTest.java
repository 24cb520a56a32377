/*
 * Covers the favourites screen. Wallpapers are favourited through the wallpaper pager, as a user
 * would, and then listed under the stills and live tabs. Each tab's entries must open back into
 * the pager in favourite mode. Unfavouriting from the list must empty it and show the no-data
 * panel.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperDownloadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class NewFavouriteActivityTest {
    /**
     * A still image and a live video URL, so each favourite lands under a different tab.
     */
    static final String LAKE = "https://cdn.example/assets/wallpaper/nature/lake.png";
    static final String WAVES = "https://cdn.example/assets/live_wallpaper/ocean_waves/waves.mp4";
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Favourites the wallpaper in the pager, as the user does, and leaves it. */
    private void favourite(String url, String category) {
        // Builds a one-entry list in the pager's JSON form. For the video, ".mp4" becomes ".jpg"
        // to give it a still thumbnail. The PNG URL passes through unchanged.
        String item = "[{\"id\":\"1\",\"image_data\":\"" + url + "\",\"thumb_data\":\"" + url.replace(".mp4", ".jpg") + "\",\"ratio\":\"9:16\",\"premium\":\"0\"}]";
        host.start(New_WallpaperDownloadActivity.class, "wallpaperlist", item, "category", category, "ModelType", "WallpaperModel");
        host.click(host.byId("ivFavourite"));
        host.back();
    }

    @Test
    public void tabsListTheFavouritesWhichOpenInThePagerAndLeave() {
        favourite(LAKE, "nature");
        favourite(WAVES, "ocean_waves");
        NewFavouriteActivity screen = (NewFavouriteActivity) host.start(NewFavouriteActivity.class);
        assertEquals("Wallpapers", screen.binding.tabLayout.getTabAt(0).getText().toString());

        // The stills tab holds only the lake image, because the waves video went to the live tab.
        RecyclerView stills = host.byId("recycler_view").findViewById(R.id.recycler_view);
        assertEquals(1, stills.getAdapter().getItemCount());
        host.click(stills.getChildAt(0));
        New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) host.current();
        // Opening from favourites switches the pager to its "FavWall" list and the "Favourite"
        // title.
        assertEquals("FavWall", pager.modelType);
        assertEquals(LAKE, pager.favWallList.get(0).imageUrl);
        assertEquals("Favourite", pager.binding.tvTitle.getText().toString());
        host.back();

        // Tapping the heart on the row removes it at once. The adapter count drops to zero while
        // the pager adapter stays set.
        host.click(stills.getChildAt(0).findViewById(R.id.favourite));
        assertTrue(screen.binding.viewPager.getAdapter() != null && stills.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, host.byId("noDataLayout").getVisibility());
        assertTrue(host.texts().contains("No favourites"));

        // The live tab keeps each entry's category, here "ocean_waves", so the pager opens it
        // under the right category.
        host.click(screen.binding.tabLayout.getTabAt(1).view);
        host.click(host.byText("Wallpaper"));
        pager = (New_WallpaperDownloadActivity) host.current();
        assertEquals("FavLiveWall", pager.modelType);
        assertEquals(WAVES, pager.favLiveWallList.get(0).imageUrl);
        assertEquals("ocean_waves", pager.favLiveWallList.get(0).category);
    }
}
