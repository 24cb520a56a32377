/*
 * Checks the favourites screen against the JSON list stored under the "AddFavorite" preference.
 * Each test writes that preference first, opens Main2Activity, and reaches the list through its
 * "Favourites" button. Removing an entry is saved only when the screen closes, so the tests read
 * the preference after back. Tapping a title downloads the file from ContentServer into the
 * download folder, records it in AppState.ringtoneFile, and opens the set-ringtone screen only
 * when the download succeeds.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import host.AppHost;
import standin.ContentServer;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class MyFavoritesActivityTest {
    /**
     * Kept as a constant so the test can compare the stored list, character for character, after
     * the other entry is removed.
     */
    private static final String BEAT = "{\"title\":\"Beat\",\"url\":\"https://media-host.example/ax_set_callertune/ringtones/beat.mp3\"}";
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
     * Returns null when the key was never written, which lets a test tell "never saved" apart from
     * "saved empty".
     */
    private String stored() {
        return PreferenceManager.getDefaultSharedPreferences(host.app).getString("AddFavorite", null);
    }

    @Test
    public void listsTheStoredSongsWritesThemBackAndDownloadsTheTappedOne() {
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("AddFavorite",
                "[{\"title\":\"Chimes\",\"url\":\"https://media-host.example/ax_set_callertune/ringtones/chimes.mp3\"}," + BEAT + "]").commit();
        host.start(Main2Activity.class);
        host.click(host.byText("Favourites"));
        // Each row adds three texts in order (title, Play, Remove), so two songs give six entries.
        assertEquals(Arrays.asList("Chimes", "Play", "Remove", "Beat", "Play", "Remove"), host.texts());

        // byText takes the first match, so this removes the first entry, Chimes. The list is
        // written back only on back.
        host.click(host.byText("Remove"));
        host.back();
        assertEquals("[" + BEAT + "]", stored());

        host.click(host.byText("Favourites"));
        host.click(host.byText("Beat"));
        // The file is named after the last segment of the URL, and its length must match the copy
        // that ContentServer serves under the host and path of that URL.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/download/beat.mp3"), AppState.ringtoneFile);
        assertEquals(new File(ContentServer.data, "media-host.example/ax_set_callertune/ringtones/beat.mp3").length(), AppState.ringtoneFile.length());
        assertTrue(host.current() instanceof SetRingToneDialogActivity);
    }

    @Test
    public void withNothingStoredTheListIsEmpty() {
        host.start(Main2Activity.class);
        host.click(host.byText("Favourites"));
        assertEquals(View.VISIBLE, host.byId("empt_img").getVisibility());
        host.back();
        // An empty list is still written back, as "[]" rather than leaving the key absent.
        assertEquals("[]", stored());
    }

    @Test
    public void aSongTheServerCannotGiveOpensNothingOnTheFirstDownload() {
        // AppState is static, so a file left by an earlier test is cleared first. The server has
        // no file for this URL, so the download fails and the favourites screen stays on top.
        AppState.ringtoneFile = null;
        PreferenceManager.getDefaultSharedPreferences(host.app).edit().putString("AddFavorite",
                "[{\"title\":\"Gone\",\"url\":\"https://media-host.example/ax_set_callertune/ringtones/gone.mp3\"}]").commit();
        host.start(Main2Activity.class);
        host.click(host.byText("Favourites"));
        host.click(host.byText("Gone"));
        assertTrue(host.current() instanceof MyFavoritesActivity);
    }
}
