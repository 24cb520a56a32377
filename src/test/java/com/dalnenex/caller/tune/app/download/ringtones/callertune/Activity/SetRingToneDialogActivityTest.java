/*
 * Exercises the dialog that previews a song and makes it the default ringtone, notification or
 * alarm sound, or a contact's ringtone. The dialog's player lives in the shared PlayerHolder, so
 * tests read playback state there. They also check the permission steps, missing files, screen
 * lifecycle, end of playback, and that an earlier player is released.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

import host.AppHost;
import unnamed.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetRingToneDialogActivityTest {
    /**
     * Absolute path, so the screen and the media store see the same string that the assertions
     * compare against.
     */
    static final String BELLS = new File("src/test/resources/media/bells.mp3").getAbsolutePath();

    private final AppHost host = new AppHost();

    /**
     * Reads a system setting as a content URI and returns the file path in its "_data" column.
     * This assumes the setting already names an existing row. On an empty cursor getString throws
     * and the test fails instead of returning null.
     */
    private String fileOf(String setting) {
        ContentResolver resolver = host.app.getContentResolver();
        try (Cursor row = resolver.query(Uri.parse(Settings.System.getString(resolver, setting)), new String[]{"_data"}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    @Test
    public void playsSeeksAndSetsTheDefaultsOnceTheUserLetsItWriteSettings() {
        host.start(SetRingToneDialogActivity.class, "ActivityName", "MusicEdit", "song_path", BELLS, "song_name", "Bells");
        host.click(host.byId("imgplay"));
        assertTrue(PlayerHolder.mediaPlayer.isPlaying());
        // The duration is shown unpadded, as "0:4" for a four-second song.
        assertTrue(host.texts().contains("0:4"));
        host.type(host.byId("seekbar"), "3000");
        // A finger lands on a whole pixel: a few ms from the asked place.
        assertEquals(3000, PlayerHolder.mediaPlayer.getCurrentPosition(), 10);

        // Without the write-settings permission, the first tap sends the user to that system
        // screen for this package and leaves the ringtone setting untouched.
        host.click(host.byId("setringtone"));
        Intent settings = host.outside.get(host.outside.size() - 1);
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", settings.getAction());
        assertEquals("package:" + host.app.getPackageName(), settings.getDataString());
        assertNull(Settings.System.getString(host.app.getContentResolver(), Settings.System.RINGTONE));

        // Once granted, each of the three buttons writes its own setting, and all three resolve
        // back to the same file.
        host.grant(true, "WRITE_SETTINGS");
        host.click(host.byId("setringtone"));
        host.click(host.byId("setnotifaction"));
        host.click(host.byId("setalarm"));
        assertEquals(BELLS, fileOf(Settings.System.RINGTONE));
        assertEquals(BELLS, fileOf(Settings.System.NOTIFICATION_SOUND));
        assertEquals(BELLS, fileOf(Settings.System.ALARM_ALERT));
        assertTrue(host.texts().contains("toast: Alarm set successfully"));
    }

    /**
     * The first tap only asks for the contacts permissions. The second tap, after granting, opens
     * the contact list and passes the song path as "FILE_NAME".
     */
    @Test
    public void theContactButtonAsksForContactsThenOpensTheListForTheSong() {
        host.start(SetRingToneDialogActivity.class, "ActivityName", "MusicEdit", "song_path", BELLS);
        host.click(host.byId("setascontect"));
        host.grant(true, "READ_CONTACTS", "WRITE_CONTACTS");
        host.click(host.byId("setascontect"));

        assertEquals("ChooseContactActivity", host.current().getClass().getSimpleName());
        assertEquals(BELLS, host.current().getIntent().getStringExtra("FILE_NAME"));
    }

    @Test
    public void aSongThatCannotBeOpenedIsNotPlayed() {
        host.start(SetRingToneDialogActivity.class, "song_path", BELLS + ".missing");
        host.click(host.byId("imgplay"));
        assertTrue(host.texts().contains("toast: This Song is not Play"));
    }

    /**
     * A full pause, stop, restart and resume cycle must leave the player able to start on a single
     * tap.
     */
    @Test
    public void afterLeavingTheScreenBrieflyOneTapPlaysAgain() {
        host.start(SetRingToneDialogActivity.class, "song_path", BELLS);
        host.click(host.byId("imgplay"));
        host.stack.peek().pause().stop().restart().resume();
        host.click(host.byId("imgplay"));
        assertTrue(PlayerHolder.mediaPlayer.isPlaying());
    }

    /**
     * The song is about four seconds long, so 5000 ms runs it to completion before the tap that
     * restarts it.
     */
    @Test
    public void afterTheSongEndsOneTapPlaysItAgain() {
        host.start(SetRingToneDialogActivity.class, "song_path", BELLS);
        host.click(host.byId("imgplay"));
        host.waitFor(5000);
        assertFalse(PlayerHolder.mediaPlayer.isPlaying());
        host.click(host.byId("imgplay"));
        assertTrue(PlayerHolder.mediaPlayer.isPlaying());
    }

    /**
     * The progress updater is posted repeatedly while playing. Going back must remove it, or it
     * would keep running after the screen is gone.
     */
    @Test
    public void leavingTheScreenEndsItsProgressUpdates() {
        SetRingToneDialogActivity screen = (SetRingToneDialogActivity) host.start(SetRingToneDialogActivity.class, "song_path", BELLS);
        host.click(host.byId("imgplay"));
        host.back();
        assertFalse(screen.handler.hasCallbacks(screen.progressUpdater));
    }

    /**
     * END is the state a released player reaches, so opening a second song must release the first
     * one held in PlayerHolder.
     */
    @Test
    public void openingTheScreenForAnotherSongReleasesTheEarlierPlayer() {
        host.start(SetRingToneDialogActivity.class, "song_path", BELLS);
        MediaPlayer first = PlayerHolder.mediaPlayer;
        host.back();
        host.start(SetRingToneDialogActivity.class, "song_path", new File("src/test/resources/media/drums.mp3").getAbsolutePath());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    /**
     * Even with permission granted, a missing file must not overwrite a ringtone the user already
     * had.
     */
    @Test
    public void aSongFileThatIsGoneLeavesTheDefaultRingtoneAsItWas() {
        ContentResolver resolver = host.app.getContentResolver();
        Settings.System.putString(resolver, Settings.System.RINGTONE, "content://media/external/audio/media/7");
        host.start(SetRingToneDialogActivity.class, "song_path", BELLS + ".missing");
        host.click(host.byId("setringtone"));
        host.grant(true, "WRITE_SETTINGS");
        host.click(host.byId("setringtone"));
        assertEquals("content://media/external/audio/media/7", Settings.System.getString(resolver, Settings.System.RINGTONE));
    }
}
