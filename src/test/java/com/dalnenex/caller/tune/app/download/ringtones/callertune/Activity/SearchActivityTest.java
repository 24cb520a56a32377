package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {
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
     * Starts the screen with the tag as its "hashtag" extra, then waits 300 ms so the server's
     * reply is bound into the lists before anything is asserted.
     */
    private SearchActivity search(String hashtag) {
        SearchActivity screen = (SearchActivity) host.start(SearchActivity.class, "hashtag", hashtag);
        host.waitFor(300);
        return screen;
    }

    @Test
    public void aHashtagFillsTheFourSectionsAndARingtoneCategoryOpensItsSongs() {
        SearchActivity screen = search("nature");
        assertTrue(ContentServer.requests.contains("POST media-host.example/ax_set_callertune/ax_set.php"));
        assertEquals("#nature", screen.binding.txtTitle.getText().toString());
        // The colour, ringtone, wallpaper and live wallpaper rows each get two entries from the
        // same reply.
        for (View row : new View[]{screen.binding.rvColor, screen.binding.rvRingtone, screen.binding.rvWallpaper, screen.binding.rvLivewallpaper}) {
            assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) row).getAdapter().getItemCount());
        }
        // Index 1 is the second ringtone category, and its first song keeps its full URL.
        assertEquals("https://media-host.example/ax_set_callertune/ringtones/flute.mp3", screen.ringtonesList.get(1).items.get(0).ringUrl);

        host.click(host.byText("Classic"));
        assertEquals(DemoCatSongActivity.class, host.current().getClass());
    }

    @Test
    public void noResultAndNoConnectionShowTheirPanelsAndTryAgainLoads() {
        assertEquals(View.VISIBLE, search("xyz").binding.llNodata.getVisibility());

        // If the device is offline when the screen opens, the no-internet panel replaces the main
        // scroll view. Tapping Try again once back online reloads the same tag.
        host.network(false);
        SearchActivity screen = search("nature");
        assertEquals(View.VISIBLE, screen.binding.llNoInternet.getVisibility());
        assertEquals(View.GONE, screen.binding.nsMain.getVisibility());
        host.network(true);
        host.click(screen.binding.tvTryagain);
        host.waitFor(300);
        assertEquals(View.VISIBLE, screen.binding.nsMain.getVisibility());
        assertEquals(2, screen.binding.rvRingtone.getAdapter().getItemCount());

        // If the device goes offline after loading, a category tap must not navigate. The screen
        // stays current and shows the panel and a toast.
        host.network(false);
        host.click(host.byText("Alerts"));
        assertEquals(View.VISIBLE, screen.binding.llNoInternet.getVisibility());
        assertTrue(host.texts().contains("toast: Please connect to the internet"));
        assertEquals(screen, host.current());
    }
}
