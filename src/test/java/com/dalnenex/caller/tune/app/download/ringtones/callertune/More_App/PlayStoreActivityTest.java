package com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import standin.ContentServer;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class PlayStoreActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
        // AppState is static and outlives a single test, so it is cleared before each one. Without
        // this, a list loaded earlier could pass the size check without a new fetch.
        AppState.contentItems = null;
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void listsThePublishersOtherAppsAndOpensTheirStorePage() {
        host.start(PlayStoreActivity.class);
        host.waitFor(1000);

        // Seven apps on the server, less this one: four banners, two in the grid.
        assertEquals(6, AppState.contentItems.size());
        AutoScrollViewPager banners = (AutoScrollViewPager) host.byId("viewpager");
        assertEquals(4, banners.getAdapter().getCount());
        RecyclerView grid = (RecyclerView) host.byId("recycler_view");
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(host.texts().contains("Sticker Maker"));

        host.click(host.byText("Sticker Maker"));
        Intent store = host.outside.get(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.publisher.stickermaker", store.getDataString());
    }

    @Test
    public void bannersTurnByThemselvesAndCycle() {
        host.start(PlayStoreActivity.class);
        host.waitFor(1000);
        AutoScrollViewPager banners = (AutoScrollViewPager) host.byId("viewpager");
        int first = banners.getCurrentItem();

        // With four banners turning every three seconds, starting from 0: 1 at 3 s, 2 at 6 s, 3 at
        // 9 s, and wrapping to 0 at 12 s.
        host.waitFor(3000);
        assertEquals(first + 1, banners.getCurrentItem());
        host.waitFor(9000);
        assertEquals(0, banners.getCurrentItem());
    }
}
