/*
 * Checks what the set-ringtone screen does with the file held in AppState.ringtoneFile. With both
 * permissions granted, each of the three buttons copies the file into its own folder under
 * Downloads/CallerTune/ringtone and makes that copy the matching system default. The tests check
 * this by resolving the setting's URI to its _data path through the content resolver. Other tests
 * cover a missing storage permission, the buttons that open other screens, and a ringtone path
 * that cannot be opened (a folder), which must leave the settings unset.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SetRingToneDialogActivityTest {
    /**
     * Made absolute because the relative path depends on the working directory of the test run,
     * and the screen stores the absolute path in its settings.
     */
    static final File DRUMS = new File("src/test/resources/media/drums.mp3").getAbsoluteFile();

    private final AppHost host = new AppHost();

    @Test
    public void copiesTheSongIntoEachFolderAndMakesTheCopyTheDefault() throws Exception {
        AppState.ringtoneFile = DRUMS;
        host.start(SetRingToneDialogActivity.class);
        host.grant(true, "WRITE_SETTINGS", "READ_EXTERNAL_STORAGE");
        // Each row holds a button id, the subfolder that button copies into, and the system
        // setting it should change.
        String[][] buttons = {{"setringtone", "ring", Settings.System.RINGTONE},
                {"setnotifaction", "notific", Settings.System.NOTIFICATION_SOUND}, {"setalarm", "alarms", Settings.System.ALARM_ALERT}};
        ContentResolver resolver = host.app.getContentResolver();
        for (String[] button : buttons) {
            host.click(host.byId(button[0]));
            // The copy is named 0.mp3 inside the button's subfolder, and its bytes must equal the
            // source file's bytes.
            File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CallerTune/ringtone/" + button[1] + "/0.mp3");
            assertArrayEquals(Files.readAllBytes(DRUMS.toPath()), Files.readAllBytes(copy.toPath()));
            // The setting holds a content URI, not a path, so the test queries that URI for _data
            // to find the file it points to.
            try (Cursor row = resolver.query(Uri.parse(Settings.System.getString(resolver, button[2])), new String[]{"_data"}, null, null, null)) {
                row.moveToFirst();
                assertEquals(copy.getAbsolutePath(), row.getString(0));
            }
        }
    }

    @Test
    public void withoutTheStoragePermissionItAsksAndCopiesNothing() {
        AppState.ringtoneFile = DRUMS;
        host.start(SetRingToneDialogActivity.class);
        host.grant(true, "WRITE_SETTINGS");
        host.click(host.byId("setringtone"));

        // Only WRITE_SETTINGS is granted, so the screen asks for storage with request code 1123
        // and stops before copying anything.
        assertEquals(1123, shadowOf(host.current()).getLastRequestedPermission().requestCode);
        // The copy step never ran, so not even the CallerTune folder exists.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "CallerTune").exists());
    }

    @Test
    public void theContactAndCallerTuneButtonsOpenTheirScreens() {
        AppState.ringtoneFile = DRUMS;
        host.start(SetRingToneDialogActivity.class);
        host.click(host.byId("setascontect"));
        assertEquals(ChooseContactActivity.class, host.current().getClass());
        // The contact screen receives the file's path in the FILE_NAME extra.
        assertEquals(DRUMS.getPath(), host.current().getIntent().getStringExtra("FILE_NAME"));

        host.back();
        host.click(host.byId("setascollertone"));
        // The class is compared by its simple name because the test does not import it.
        assertEquals("CallertuneActivity", host.current().getClass().getSimpleName());
    }

    @Test
    public void aRingtoneThatCannotBeOpenedIsNotSet() {
        // A folder stands in for the file, so opening it as audio fails.
        AppState.ringtoneFile = new File("src/test/resources/media").getAbsoluteFile();
        host.start(SetRingToneDialogActivity.class);
        host.grant(true, "WRITE_SETTINGS", "READ_EXTERNAL_STORAGE");
        host.click(host.byId("setringtone"));
        assertEquals(SetRingToneDialogActivity.class, host.current().getClass());
        // The failure leaves the screen open and the ringtone setting unwritten, so the setting
        // reads back as null.
        assertNull(Settings.System.getString(host.app.getContentResolver(), Settings.System.RINGTONE));
    }

    @Test
    public void aNotificationOrAlarmSoundThatCannotBeOpenedIsNotSet() {
        AppState.ringtoneFile = new File("src/test/resources/media").getAbsoluteFile();
        host.start(SetRingToneDialogActivity.class);
        host.grant(true, "WRITE_SETTINGS", "READ_EXTERNAL_STORAGE");
        host.click(host.byId("setnotifaction"));
        // Both buttons are pressed on the same open screen, and the first failure must not close
        // it.
        host.click(host.byId("setalarm"));
        assertEquals(SetRingToneDialogActivity.class, host.current().getClass());
        assertNull(Settings.System.getString(host.app.getContentResolver(), Settings.System.NOTIFICATION_SOUND));
        assertNull(Settings.System.getString(host.app.getContentResolver(), Settings.System.ALARM_ALERT));
    }
}
