/*
 * Runs SubCategoryListActivity against ContentServer. The list shows each item's name and a Play
 * control; Play and Stop drive CategoryAdapter's static media player. Tapping a name downloads
 * that item into the public Downloads folder, records it in AppState.ringtoneFile and opens
 * SetRingToneDialogActivity. The other tests never start the server, or stop it after the list
 * loads, and check that a failed load or download ends in a toast or a closed progress dialog,
 * with no move to the set screen.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SetRingToneDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import host.AppHost;
import standin.ContentServer;
import unnamed.AppState;
import unnamed.CategoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryListActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Stopping the server after each test keeps it from reaching the test that expects it to be
     * unreachable.
     */
    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void listsTheCategoryPreviewsOneAndDownloadsItForTheSetScreen() throws Exception {
        ContentServer.start();
        host.start(SubCategoryListActivity.class);
        // Two items, each as its name followed by its Play control, in screen order.
        assertEquals(Arrays.asList("Chimes", "Play", "Beat", "Play"), host.texts());

        // byText returns the first match in tree order, so this is the Play that follows Chimes.
        host.click(host.byText("Play"));
        assertTrue(CategoryAdapter.mediaPlayer.isPlaying());
        host.click(host.byText("Stop"));
        assertNull(CategoryAdapter.mediaPlayer);

        host.click(host.byText("Beat"));
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/download/beat.mp3");
        assertEquals(file, AppState.ringtoneFile);
        assertArrayEquals(Files.readAllBytes(new File(ContentServer.data, "media-host.example/ax_set_callertune/ringtones/beat.mp3").toPath()),
                Files.readAllBytes(file.toPath()));
        assertTrue(host.current() instanceof SetRingToneDialogActivity);
    }

    @Test
    public void anUnreachableServerLeavesTheListEmptyWithAMessage() {
        host.start(SubCategoryListActivity.class);
        // The request runs on a background thread; half a second of app time lets its failure
        // reach the main looper.
        host.waitFor(500);
        assertEquals(Arrays.asList("toast: Something went wrong, please try again"), host.texts());
    }

    @Test
    public void aFailedDownloadClosesItsProgressDialog() throws Exception {
        // AppState.ringtoneFile is static, so it is cleared first to keep an earlier test's
        // download from counting.
        AppState.ringtoneFile = null;
        ContentServer.start();
        host.start(SubCategoryListActivity.class);
        // The list is already loaded, so only the download that follows meets the stopped server.
        ContentServer.stop();
        host.click(host.byText("Beat"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedDownloadOpensNoEarlierSongInTheSetScreen() throws Exception {
        // An existing file is set beforehand; after the failed download the app must neither open
        // the set screen with it nor leave the list.
        AppState.ringtoneFile = new File("src/test/resources/media/drums.mp3").getAbsoluteFile();
        ContentServer.start();
        host.start(SubCategoryListActivity.class);
        ContentServer.stop();
        host.click(host.byText("Beat"));
        assertTrue(host.current() instanceof SubCategoryListActivity);
        assertTrue(host.texts().contains("toast: No Downloading Song.."));
    }
}
