/*
 * Tests the wallpaper category grid against ContentServer on a fixed 360x640 dp display with
 * native graphics. A category picked in HD_HomeActivity opens HD_CategoryWallpapersActivity, which
 * loads pages into its adapter and tracks page and totalCount. Scrolling to the end fetches the
 * next page, and pull-to-refresh restarts at page one. A failed request or a missing connection
 * shows its own message with Retry, which loads the page once the server or network is back.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HD_CategoryWallpapersActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void browsesACategoryPageByPageAndRefreshes() {
        host.start(HD_HomeActivity.class);
        host.waitFor(500);
        assertTrue(host.texts().containsAll(Arrays.asList("Nature", "Abstract")));

        host.click(host.byText("Nature"));
        host.waitFor(500);
        HD_CategoryWallpapersActivity grid = (HD_CategoryWallpapersActivity) host.current();
        // The first page brings 24 of Nature's 26 wallpapers; the next page adds the last 2,
        // making 26 with page at 2.
        assertEquals(24, grid.adapter.getItemCount());
        assertEquals(26, grid.adapter.totalCount);

        // Scrolled to its end, the grid loads the next page.
        host.scroll(host.byId("recycler_grid"), 3000);
        host.waitFor(500);
        assertEquals(26, grid.adapter.getItemCount());
        assertEquals(2, grid.page);

        host.scroll(host.byId("recycler_grid"), -3000);
        // Pulled down at the top, the grid starts again from the first page.
        host.drag(host.byId("swipe_refresh_layout"), 0, 400);
        host.waitFor(1000);
        // Refresh drops the loaded pages, so the count returns to 24 and page to 1.
        assertEquals(24, grid.adapter.getItemCount());
        assertEquals(1, grid.page);
    }

    @Test
    public void aPageThatFailsShowsTheErrorAndRetryLoadsIt() throws Exception {
        ContentServer.stop();
        // Abstract, categoryid 2, is opened directly by intent with the server stopped, so its
        // first page fails and the adapter stays empty.
        HD_CategoryWallpapersActivity grid = (HD_CategoryWallpapersActivity) host.start(new Intent(host.app, HD_CategoryWallpapersActivity.class)
                .putExtra("categoryid", 2).putExtra("category", "Abstract"));
        host.waitFor(500);
        assertTrue(host.texts().contains("The wallpaper server is not answering"));
        assertEquals(0, grid.adapter.getItemCount());

        ContentServer.start();
        host.click(host.byText("Retry"));
        host.waitFor(500);
        assertEquals(4, grid.adapter.getItemCount());
        // Retry loads Abstract's 4 wallpapers and then the Retry control is gone.
        assertFalse(host.texts().contains("Retry"));
    }

    @Test
    public void openedOfflineShowsTheConnectionErrorAndRetryLoads() {
        host.network(false);
        HD_CategoryWallpapersActivity grid = (HD_CategoryWallpapersActivity) host.start(new Intent(host.app, HD_CategoryWallpapersActivity.class)
                .putExtra("categoryid", 2).putExtra("category", "Abstract"));
        // No wait is needed: the offline message is already shown on start, before any request.
        assertTrue(host.texts().contains("No internet connection"));

        host.network(true);
        host.click(host.byText("Retry"));
        host.waitFor(500);
        assertEquals(4, grid.adapter.getItemCount());
    }
}
