/*
 * Opens the ringtone category screen on a fixed 360x640 dp xhdpi display. It checks that
 * ContentServer's categories appear as tabs, that a tab lists its songs, and that play switches to
 * Stop. Set must download the song and open SetRingToneDialogActivity with its path and name.
 * Without the server, the screen shows its error text.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DemoCatSongActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Stopping here covers the test that starts the server; the second test never starts it, so
     * its requests get no answer.
     */
    @After
    public void stop() {
        ContentServer.stop();
    }

    @Test
    public void showsEachCategoryInATabPlaysAndOpensTheSetScreenWithTheDownload() throws Exception {
        ContentServer.start();
        host.start(DemoCatSongActivity.class);
        host.waitFor(500);
        assertTrue(host.texts().containsAll(List.of("Classic", "Alerts", "Chimes", "Beat")));

        host.click(host.byText("Alerts"));
        assertTrue(host.texts().containsAll(List.of("Flute", "Siren")));
        host.click(host.byId("play"));
        assertTrue(host.texts().contains("Stop"));

        host.click(host.byId("set"));
        host.waitFor(500);
        assertEquals(SetRingToneDialogActivity.class, host.current().getClass());
        File song = new File(host.current().getIntent().getStringExtra("song_path"));
        assertEquals("Flute", host.current().getIntent().getStringExtra("song_name"));
        // A file over 10000 bytes at song_path shows real audio content arrived, not an empty
        // file.
        assertTrue(Files.readAllBytes(song.toPath()).length > 10000);
    }

    @Test
    public void aServerThatDoesNotAnswerShowsTheMessage() {
        host.start(DemoCatSongActivity.class);
        host.waitFor(500);
        assertTrue(host.texts().contains("Oops! Something went wrong"));
    }
}
