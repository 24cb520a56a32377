/*
 * Plays a song through the music player screen and checks play, pause, and five-second jumps
 * forward and back. It covers a file that cannot be read and the removal of progress updates on
 * leaving. The song is passed in through static AppState fields.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.MusicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import host.AppHost;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Sets the song path and name on AppState before start, because the screen reads them from
     * there rather than from an extra.
     */
    private MusicPlayerActivity open(String path) {
        AppState.songUri = path;
        AppState.songName = "Chimes";
        return (MusicPlayerActivity) host.start(MusicPlayerActivity.class);
    }

    @Test
    public void playsPausesAndJumpsFiveSecondsBackAndForward() {
        MusicPlayerActivity player = open(new File("stubs/standin/data/media-host.example/ax_set_callertune/ringtones/chimes.mp3").getAbsolutePath());
        host.click(host.byId("button3"));
        assertTrue(player.mediaPlayer.isPlaying());
        assertTrue(host.texts().contains("0:12"));

        // After about 6 s of a 12 s song, a forward jump lands near 11 s. A second jump would pass
        // the end and is refused with a toast. The back jump returns near the first position. A
        // 200 ms tolerance absorbs the player's step.
        host.waitFor(6000);
        int at = player.mediaPlayer.getCurrentPosition();
        host.click(host.byId("button"));
        assertEquals(at + 5000, player.mediaPlayer.getCurrentPosition(), 200);
        assertTrue(host.texts().contains("toast: You have Jumped forward 5 seconds"));
        host.click(host.byId("button"));
        assertTrue(host.texts().contains("toast: Cannot jump forward 5 seconds"));
        host.click(host.byId("button4"));
        assertEquals(at, player.mediaPlayer.getCurrentPosition(), 200);

        // Once paused, the position must not move while time passes.
        host.click(host.byId("button2"));
        assertFalse(player.mediaPlayer.isPlaying());
        at = player.mediaPlayer.getCurrentPosition();
        host.waitFor(1000);
        assertEquals(at, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void aSongThatCannotBeReadIsNotPlayed() {
        // A non-audio file leaves the player null. Both play and the backward jump then answer
        // with toasts instead of failing.
        MusicPlayerActivity player = open(new File("pom.xml").getAbsolutePath());
        assertNull(player.mediaPlayer);
        host.click(host.byId("button3"));
        assertTrue(host.texts().contains("toast: This Song is not Play"));
        host.click(host.byId("button4"));
        assertTrue(host.texts().contains("toast: Cannot jump backward 5 seconds"));
    }

    @Test
    public void leavingTheScreenEndsItsProgressUpdates() {
        MusicPlayerActivity player = open(new File("stubs/standin/data/media-host.example/ax_set_callertune/ringtones/chimes.mp3").getAbsolutePath());
        host.click(host.byId("button3"));
        host.back();
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }
}
