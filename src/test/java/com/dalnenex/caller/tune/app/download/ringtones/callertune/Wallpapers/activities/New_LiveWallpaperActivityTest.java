/*
 * Checks the live-wallpaper home screen, which loads its categories, popular searches and popular
 * collection from ContentServer once it starts. open starts the server and the screen before each
 * test and keeps the activity in screen, so every test begins with the rows already filled. The
 * tests follow the taps that lead from a row to the download pager or to a category grid. They
 * also cover see-more, the scroll-to-top arrow, the hashtag search, and an error answer that
 * switches to the no-data panel.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.HashTagActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class New_LiveWallpaperActivityTest {
    private final AppHost host = new AppHost();
    private New_LiveWallpaperActivity screen;

    @Before
    public void open() throws Exception {
        ContentServer.start();
        screen = (New_LiveWallpaperActivity) host.start(New_LiveWallpaperActivity.class);
        // The rows are filled from the server answer, so the wait is needed before any count is
        // read.
        host.waitFor(500);
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void rowsFromTheServerAndTheirVideosOpenInThePager() {
        assertEquals(2, count(screen.binding.rvCategories));
        assertEquals(2, count(screen.binding.rvPopularSearches));
        assertEquals(2, count(screen.binding.rvPopularCollection));
        // The first popular-collection item keeps its video address in image_data unchanged from
        // the answer.
        assertEquals("https://media-api.example/ax_set_callertune/live_wallpaper/ocean_waves/waves.mp4", screen.subItems.get(0).image_data);
        // The screen asks for its data with a POST to the shared ax_set_callertune.php endpoint,
        // which the server records in requests.
        assertTrue(ContentServer.requests.contains("POST media-api.example/ax_set_callertune/ax_set_callertune.php"));

        host.click(screen.binding.rvPopularCollection.getChildAt(0));
        New_WallpaperDownloadActivity pager = (New_WallpaperDownloadActivity) host.current();
        // Tapping a popular-collection item opens the pager titled "Popular Collection", and the
        // pager's list holds the same items as the screen's subItems.
        assertEquals("Popular Collection", pager.binding.tvTitle.getText().toString());
        assertEquals(screen.subItems.get(0).image_data, pager.wallpaperList.get(0).image_data);
        host.back();

        host.click(screen.binding.rvCategories.getChildAt(0));
        New_WallpaperListActivity grid = (New_WallpaperListActivity) host.current();
        // A category tap opens the grid titled with the category's display name; its items carry
        // the .jpg thumbnails next to the .mp4 videos.
        assertEquals("Ocean Waves", grid.binding.tvTitle.getText().toString());
        assertEquals("https://media-api.example/ax_set_callertune/live_wallpaper/ocean_waves/waves.jpg", grid.wallpapers.get(0).thumb_data);
    }

    @Test
    public void seeMoreSearchAndScrollToTop() {
        host.click(screen.binding.tvSeeMore);
        New_WallpaperListActivity grid = (New_WallpaperListActivity) host.current();
        // See more opens the grid on the whole popular collection, here both of its items.
        assertEquals("Popular Collection", grid.binding.tvTitle.getText().toString());
        assertEquals(2, grid.wallpapers.size());
        host.back();

        // Scrolling 250 pixels down makes the arrow visible; settle lets the scroll listener run
        // before the visibility is read.
        screen.binding.nsMain.scrollTo(0, 250);
        host.settle();
        assertEquals(View.VISIBLE, screen.binding.ivArrowUp.getVisibility());
        host.click(screen.binding.ivArrowUp);
        // The arrow scrolls back to the top and hides itself again.
        assertEquals(0, screen.binding.nsMain.getScrollY());
        assertEquals(View.GONE, screen.binding.ivArrowUp.getVisibility());

        host.click(screen.binding.ivSearch);
        assertTrue(host.current() instanceof HashTagActivity);
        host.type(host.byId("etHashtag"), "#nature ");
        host.click(host.byId("tvSearch"));
        Intent search = host.current().getIntent();
        assertEquals(host.app.getPackageName() + ".Activity.SearchActivity", search.getComponent().getClassName());
        // The typed "#nature " reaches SearchActivity as "nature", with the leading # and the
        // trailing space removed.
        assertEquals("nature", search.getStringExtra("hashtag"));
    }

    @Test
    public void anErrorAnswerForTheCategoriesShowsTheNoDataPanel() throws Exception {
        // A picture that can't be read makes the server answer the categories with status 500.
        File data = Files.createTempDirectory("standin").toFile();
        // Only this one broken picture is in the data folder, so the categories answer is the one
        // that fails.
        File broken = new File(data, "wallpapers/live_wallpaper/rain/drops.jpg");
        broken.getParentFile().mkdirs();
        Files.write(broken.toPath(), "not a picture".getBytes());
        File served = ContentServer.data;
        // ContentServer.data is static, so the old folder is put back in finally; otherwise later
        // tests would be served the broken data.
        ContentServer.data = data;
        try {
            // loadWallpapers is called again on the open screen, so the error replaces the rows
            // that were loaded before.
            screen.loadWallpapers();
            host.waitFor(500);
        } finally {
            ContentServer.data = served;
        }
        assertEquals(View.VISIBLE, screen.binding.llNodata.getVisibility());
        assertEquals(View.GONE, screen.binding.nsMain.getVisibility());
    }
}
