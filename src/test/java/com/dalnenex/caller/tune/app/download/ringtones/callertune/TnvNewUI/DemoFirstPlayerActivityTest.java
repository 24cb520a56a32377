/*
 * Drives the home screen against ContentServer. Its three rows must match the server's ringtones
 * and wallpaper folders. The offline and server-error panels each retry into the main view, every
 * drawer entry and shortcut must open its screen, and permission answers either open the recorder
 * or show a refusal. Back moves from the drawer to a rating sheet and then an exit sheet. home()
 * starts the screen and waits 300 ms for the first load, and rowSize counts a row without an
 * adapter as empty.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import host.AppHost;
import standin.ContentServer;

// The drawer slides open as it is drawn, which the native graphics do.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoFirstPlayerActivityTest {
    /**
     * Every permission the home entries may ask for, granted up front in the drawer test and
     * denied in the permission test.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_MEDIA_AUDIO", "android.permission.RECORD_AUDIO",
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.POST_NOTIFICATIONS",
            "android.permission.ACCESS_COARSE_LOCATION"};
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    private DemoFirstPlayerActivity home() {
        host.start(DemoFirstPlayerActivity.class);
        host.waitFor(300);
        return (DemoFirstPlayerActivity) host.current();
    }

    private static int rowSize(RecyclerView row) {
        return row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
    }

    @Test
    public void theThreeRowsComeFromTheServer() throws Exception {
        DemoFirstPlayerActivity home = home();
        // Expected counts come from the server's own data, the length of ringtones.json's array
        // and the file count of each wallpaper folder, so changing that data keeps the test in
        // step.
        assertEquals(JsonParser.parseString(ContentServer.read("ringtones.json")).getAsJsonArray().size(), rowSize(home.binding.rvRingtone));
        assertEquals(new File(ContentServer.data, "wallpapers/wallpaper").list().length, rowSize(home.binding.rvPopularCollection));
        assertEquals(new File(ContentServer.data, "wallpapers/live_wallpaper").list().length, rowSize(home.binding.rvLivewallpaper));
        // Once the ringtones have loaded, their shimmer placeholder is gone.
        assertEquals(View.GONE, home.binding.llRingtonesimmer.getVisibility());
    }

    @Test
    public void offlineTheNoInternetPanelRetriesOnceOnline() {
        host.network(false);
        DemoFirstPlayerActivity home = home();
        assertEquals(View.VISIBLE, home.binding.llnNodata.getVisibility());
        // Retry while still offline only toasts; after going online the next retry shows relMain
        // with filled rows.
        host.click(host.byId("tvTryagain"));
        assertTrue(host.texts().contains("toast: Please connect to the internet"));

        host.network(true);
        host.click(host.byId("tvTryagain"));
        host.waitFor(300);
        assertEquals(View.VISIBLE, home.binding.relMain.getVisibility());
        assertTrue(rowSize(home.binding.rvRingtone) > 0);
    }

    @Test
    public void aServerErrorShowsItsPanelWhoseRetryReloads() throws Exception {
        // Stopped before home() so the first load meets the server-error panel rather than the
        // offline one.
        ContentServer.stop();
        DemoFirstPlayerActivity home = home();
        assertEquals(View.VISIBLE, home.binding.llnSomethingwrong.getVisibility());

        ContentServer.start();
        host.click(host.byId("tvTrysomethingwrong"));
        host.waitFor(300);
        assertEquals(View.VISIBLE, home.binding.relMain.getVisibility());
        assertTrue(rowSize(home.binding.rvPopularCollection) > 0);
    }

    @Test
    public void theDrawerAndTheShortcutsOpenTheirScreens() {
        shadowOf(host.app).grantPermissions(PERMISSIONS);
        home();
        // Drawer ids and home shortcuts, each mapped to the activity class it must open relative
        // to the app package; LinkedHashMap keeps the clicks in this order.
        Map<String, String> entries = new LinkedHashMap<>();
        entries.put("record", "RecodingTone.RecordFragment");
        entries.put("llinMycreation", "Activity.MyWorkActivity");
        entries.put("mynameRingtone", "Activity.CreateRingtone_Activity");
        entries.put("wallpaper", "Wallpapers.activities.New_WallpaperActivity");
        entries.put("liveWallpaper", "Wallpapers.activities.New_LiveWallpaperActivity");
        entries.put("favourite", "Favourite.NewFavouriteActivity");
        entries.put("ringtone", "TnvNewUI.DemoCatSongActivity");
        entries.put("llLanguage", "Activity.LanguageActivity");
        entries.put("feedback", "Activities.FeedBackActivity");
        entries.put("rlTuneRingtone", "RecodingTone.RecordFragment");
        entries.put("llinMycreation1", "Activity.MyWorkActivity");
        entries.put("llinMyNameRington", "Activity.CreateRingtone_Activity");
        entries.put("tvMoreRingTone", "TnvNewUI.DemoCatSongActivity");
        entries.put("tvMoreWallpaper", "Wallpapers.activities.New_WallpaperActivity");
        entries.put("tvMoreLiveWallpaper", "Wallpapers.activities.New_LiveWallpaperActivity");
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            // The drawer is reopened for every entry and given 700 ms to slide open before the
            // click.
            host.click(host.byId("eivDrawerImg"));
            host.waitFor(700);
            host.click(host.byId(entry.getKey()));
            // A screen that is not in the build yet is started by its name, outside what the host can start.
            boolean opened = !(host.current() instanceof DemoFirstPlayerActivity);
            // When home is still current, the last intent in host.outside is removed and its
            // component class is compared, so outside is used up entry by entry.
            String screen = opened ? host.current().getClass().getName() : host.outside.remove(host.outside.size() - 1).getComponent().getClassName();
            assertEquals(entry.getKey(), host.app.getPackageName() + "." + entry.getValue(), screen);
            if (opened) {
                // Back returns to home so every entry starts from the same screen.
                host.back();
            }
            assertTrue(host.current() instanceof DemoFirstPlayerActivity);
        }
        // Cleared so the three links that follow land at indexes 0, 1 and 2.
        host.outside.clear();
        for (String outside : new String[]{"rate", "share", "privecyPolicy"}) {
            host.click(host.byId("eivDrawerImg"));
            host.waitFor(700);
            host.click(host.byId(outside));
        }
        assertEquals("market://details?id=" + host.app.getPackageName(), host.outside.get(0).getDataString());
        // Share goes out as a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, host.outside.get(1).getAction());
        assertEquals("https://app.example/privacy", host.outside.get(2).getDataString());
    }

    @Test
    public void permissionAnswersOpenTheScreenOrExplainTheRefusal() {
        home();
        // Granting every permission after the tap opens the recorder.
        host.click(host.byId("rlTuneRingtone"));
        host.grant(true, PERMISSIONS);
        assertTrue(host.current() instanceof RecordFragment);
        host.back();

        // With every permission denied and READ_CONTACTS refused, the screen stays home and shows
        // Permission Denied.
        shadowOf(host.app).denyPermissions(PERMISSIONS);
        host.click(host.byId("tvMoreRingTone"));
        host.grant(false, "READ_CONTACTS");
        assertTrue(host.current() instanceof DemoFirstPlayerActivity);
        assertTrue(host.texts().contains("Permission Denied"));
    }

    @Test
    public void backClosesTheDrawerThenShowsTheRateSheetUntilRatedThenTheExitSheet() {
        DemoFirstPlayerActivity home = home();
        host.click(host.byId("eivDrawerImg"));
        host.waitFor(700);
        // The first back only closes the drawer: after the slide it is shut and no dialog has been
        // shown yet.
        host.back();
        host.waitFor(700);
        assertFalse(home.binding.drawerLayout.isOpen());
        assertNull(ShadowDialog.getLatestDialog());

        // The next back opens the rating sheet. Two stars asks for feedback, so Submit refuses an
        // empty text and then sends the typed words as EXTRA_TEXT inside a chooser's EXTRA_INTENT.
        host.back();
        host.click(host.byText("2"));
        host.click(host.byId("submit"));
        assertTrue(host.texts().contains("toast: Please write your feedback"));
        host.type(host.byId("edit_views"), "More ringtones please");
        host.click(host.byId("submit"));
        assertEquals("More ringtones please", host.outside.get(0).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        // Once feedback is sent, back shows the exit sheet instead. No hides it without finishing,
        // and Yes after another back closes the app.
        host.back();
        assertTrue(host.texts().contains("Do you want to exit?"));
        host.click(host.byText("No"));
        assertTrue(ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        host.back();
        host.click(host.byText("Yes"));
        assertNull(host.current());
    }

    @Test
    public void fiveStarsOfferTheStoreRatingWhichCountsAsRated() {
        home();
        host.back();
        host.click(host.byText("5"));
        // Five stars hides the feedback box and offers the store rating; after Rate, the next back
        // goes straight to the exit sheet, so rating counts as done.
        assertEquals(View.GONE, host.byText("Thank you! Rate us on the store").getRootView().findViewById(
                com.dalnenex.caller.tune.app.download.ringtones.callertune.R.id.edit_views).getVisibility());
        host.click(host.byText("Rate"));
        host.back();
        assertTrue(host.texts().contains("Do you want to exit?"));
    }
}
