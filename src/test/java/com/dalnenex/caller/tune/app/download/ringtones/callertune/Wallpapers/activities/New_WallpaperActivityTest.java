/*
 * Tests the wallpaper home screen against ContentServer, started before and stopped after each
 * test. The first test follows the path a user takes: the colour, category and popular-search rows
 * load, a category opens a two-column grid, and a grid item opens the download pager on the whole
 * category list. The other tests cover a server that is down, which shows an error panel whose
 * retry loads the rows, and a device that is offline, which shows the no-internet panel and sends
 * no request.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class New_WallpaperActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /**
     * Takes a View so that binding fields of any declared view type can be passed; it fails if the
     * view is not a RecyclerView.
     */
    private static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void rowsFromTheServerOpenACategoryGridAndAWallpaper() {
        New_WallpaperActivity screen = (New_WallpaperActivity) host.start(New_WallpaperActivity.class);
        host.waitFor(500);

        assertEquals(2, count(screen.binding.rvColor));
        assertEquals(2, count(screen.binding.rvCategories));
        assertEquals(2, count(screen.binding.rvPopularSearches));
        // Each category in the answer holds its pictures in data; the first picture's image_data
        // is kept as served.
        assertEquals("https://cdn.example/assets/wallpaper/city_lights/bridge.png", screen.wallpapers.get(0).data.get(0).image_data);
        assertTrue(ContentServer.requests.contains("POST wallpaper-server.example/ax_set_callertune/ax_set_callertune.php"));

        // Child index 1 is the second category, Nature, so the grid opens with that title and its
        // three pictures.
        host.click(screen.binding.rvCategories.getChildAt(1));
        New_WallpaperListActivity grid = (New_WallpaperListActivity) host.current();
        assertEquals("Nature", grid.binding.tvTitle.getText().toString());
        // The grid is a staggered layout with two columns.
        assertEquals(2, ((StaggeredGridLayoutManager) grid.binding.rvWallpaperList.getLayoutManager()).getSpanCount());
        assertEquals(3, count(grid.binding.rvWallpaperList));

        host.click(grid.binding.rvWallpaperList.getChildAt(0));
        New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) host.current();
        // The pager gets the whole category list, not just the tapped picture, together with the
        // model type "WallpaperModel".
        assertEquals("WallpaperModel", pager.modelType);
        assertEquals(3, pager.wallpaperList.size());
        assertEquals("https://cdn.example/assets/wallpaper/nature/forest.jpg", pager.wallpaperList.get(0).image_data);
    }

    @Test
    public void serverErrorShowsThePanelAndRetryLoadsAgain() throws Exception {
        // The server is stopped before the screen starts, so the very first load fails.
        ContentServer.stop();
        New_WallpaperActivity screen = (New_WallpaperActivity) host.start(New_WallpaperActivity.class);
        host.waitFor(500);
        assertEquals(View.VISIBLE, screen.binding.llNodata.getVisibility());
        assertEquals(View.GONE, screen.binding.nsMain.getVisibility());

        ContentServer.start();
        host.click(screen.binding.tvSomethingTryagain);
        host.waitFor(500);
        assertEquals(View.GONE, screen.binding.llNodata.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.nsMain.getVisibility());
        // Retry hides the error panel, shows the main content and fills the rows again from the
        // restarted server.
        assertEquals(2, count(screen.binding.rvCategories));
    }

    @Test
    public void offlineShowsNoInternetAndAsksNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) host.app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Robolectric shadow marks the default network inactive, which the screen treats as
        // being offline.
        shadowOf(connectivity).setDefaultNetworkActive(false);
        New_WallpaperActivity screen = (New_WallpaperActivity) host.start(New_WallpaperActivity.class);
        host.click(screen.binding.tvTryagain);

        assertEquals(View.VISIBLE, screen.binding.llNoInternet.getVisibility());
        assertEquals(View.GONE, screen.binding.llShimmer.getVisibility());
        // Neither the first load nor the retry reaches the server while offline; only the
        // no-internet panel and a toast appear.
        assertTrue(ContentServer.requests.isEmpty());
        assertTrue(host.texts().contains("toast: Please connect to the internet"));
    }
}
