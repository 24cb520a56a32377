/*
 * Runs RecordingService directly with RecordFragment open, starting and stopping it by intent
 * around a one-second wait. It checks the saved_recordings row, which must point into
 * Downloads/RingtoneMaker/rt. Submit must copy the file to Downloads/Set Hello Caller
 * Ringtone/Record under the typed name and open SetRingToneDialogActivity. Failure cases cover a
 * recording deleted before Submit, a name the copy cannot be written under, and a RingtoneMaker
 * path taken by a plain file.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.SetRingToneDialogActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import unnamed.RecordingDbHelper;

@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {
    private final AppHost host = new AppHost();

    private final File DOWNLOADS = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * The permission must be granted before the service starts; the dialog and row that callers
     * check are looked for only after stopService and settle.
     */
    private void recordOneSecond() {
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.start(RecordFragment.class);
        Intent service = new Intent(host.app, RecordingService.class);
        host.app.startService(service);
        host.waitFor(1000);
        host.app.stopService(service);
        host.settle();
    }

    @Test
    public void recordsIntoItsStoreAndSubmitSavesTheNamedCopyForTheSetRingtoneScreen() throws Exception {
        recordOneSecond();

        String path;
        try (Cursor row = new RecordingDbHelper(host.app).getReadableDatabase()
                .query("saved_recordings", new String[]{"file_path"}, null, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            path = row.getString(0);
        }
        File recording = new File(path);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RingtoneMaker/rt"),
                recording.getParentFile());
        // One second is about 38 frames of 417 bytes: 38*1152*1000/44100 = 992 ms, within 80 of
        // 1000.
        assertEquals(1000, recording.length() / 417 * 1152 * 1000 / 44100, 80);

        host.type(host.byId("edt_comment"), "Mine");
        host.click(host.byText("Submit"));

        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Set Hello Caller Ringtone/Record/Mine.mp3");
        assertArrayEquals(Files.readAllBytes(recording.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(host.current() instanceof SetRingToneDialogActivity);
        // song_path carries the recording's own path, not the path of the named copy.
        assertEquals(path, host.current().getIntent().getStringExtra("song_path"));
    }

    @Test
    public void aRecordingGoneBeforeSubmitIsReportedAndNothingIsSaved() {
        recordOneSecond();
        File folder = new File(DOWNLOADS, "RingtoneMaker/rt");
        // listFiles assumes the folder exists; the files and then the folder are removed, so
        // Submit finds nothing to copy.
        for (File recording : folder.listFiles()) {
            recording.delete();
        }
        folder.delete();
        host.type(host.byId("edt_comment"), "Mine");
        host.click(host.byText("Submit"));

        assertTrue(host.texts().contains("toast: Error reading file"));
        assertFalse(new File(DOWNLOADS, "Set Hello Caller Ringtone/Record/Mine.mp3").exists());
        assertTrue(host.current() instanceof RecordFragment);
    }

    @Test
    public void aCopyThatCannotBeWrittenIsReportedAndNotShownAsSaved() {
        recordOneSecond();
        // The slash turns the name into a path inside a Hers folder the test never creates, so
        // writing the copy fails, no success toast follows and the screen stays.
        host.type(host.byId("edt_comment"), "Hers/Mine");
        host.click(host.byText("Submit"));

        assertTrue(host.texts().contains("toast: Error writing file"));
        assertFalse(host.texts().contains("toast: Ringtone saved"));
        assertTrue(host.current() instanceof RecordFragment);
    }

    @Test
    public void aRecordingThatCouldNotBePreparedOffersNoSaveDialog() throws Exception {
        DOWNLOADS.mkdirs();
        // A plain file named RingtoneMaker keeps the RingtoneMaker/rt folder from being created,
        // so the recording cannot be prepared.
        new File(DOWNLOADS, "RingtoneMaker").createNewFile();
        recordOneSecond();

        assertFalse(host.texts().contains("Submit"));
        try (Cursor row = new RecordingDbHelper(host.app).getReadableDatabase()
                .query("saved_recordings", null, null, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }
}
