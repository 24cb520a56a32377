/*
 * Exercises the recording screen end to end through AppHost. A recording writes Downloads/rt/My
 * Recording_1.mp3 and one saved_recordings row, and a second tap opens a naming dialog. Submit
 * copies the file to Downloads/SoundRecorder under the typed name, sets AppState.ringtoneFile and
 * opens SetRingToneDialogActivity. Other tests cover Cancel, a busy or denied microphone, and a
 * service run whose output cannot be prepared.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.os.Environment;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.SetRingToneDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import unnamed.AppState;
import unnamed.RecordingDbHelper;

@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {
    final File DOWNLOADS = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    private final AppHost host = new AppHost();

    /**
     * Leaves the screen recording: the permission is granted before start, and the caller taps
     * recordButton again to stop.
     */
    private RecordFragment record(long ms) {
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RecordFragment screen = (RecordFragment) host.start(RecordFragment.class);
        host.click(screen.recordButton);
        host.waitFor(ms);
        return screen;
    }

    @Test
    public void recordsSavesTheRowAndTheNamedCopyAndOpensTheSetRingtoneScreen() throws Exception {
        RecordFragment screen = record(2000);
        assertTrue(screen.statusText.getText().toString().startsWith("Recording"));
        assertTrue(host.services.containsKey(RecordingService.class.getName()));
        host.click(screen.recordButton);

        File recording = new File(DOWNLOADS, "rt/My Recording_1.mp3");
        // Two seconds of microphone: MP3 frames of 417 bytes, 26 ms each.
        assertEquals(0, recording.length() % 417);
        // length / 417 truncates to whole frames first, and each frame is 1152 samples at 44100
        // Hz: 77 frames gives 77*1152*1000/44100 = 2011 ms, inside the 80 ms tolerance of 2000.
        assertEquals(2000, recording.length() / 417 * 1152 * 1000 / 44100, 80);
        try (Cursor row = new RecordingDbHelper(host.app).getReadableDatabase()
                .query("saved_recordings", new String[]{"recording_name", "file_path", "length"}, null, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("My Recording_1.mp3", row.getString(0));
            assertEquals(recording.getPath(), row.getString(1));
            assertTrue(row.getLong(2) > 0);
            // Exactly one row exists, so the first recording is numbered _1 and no second row was
            // written.
            assertFalse(row.moveToNext());
        }
        assertEquals("Tap the button to start recording", screen.statusText.getText().toString());

        // Submit with an empty name is refused with a toast and the dialog stays open, which is
        // why typing and a second Submit follow.
        host.click(host.byText("Submit"));
        assertTrue(host.texts().contains("toast: Enter Ringtone Name"));
        host.type(host.byId("edt_comment"), "Hello");
        host.click(host.byText("Submit"));

        File copy = new File(DOWNLOADS, "SoundRecorder/Hello.mp3");
        // The named copy must equal the recording byte for byte, and AppState.ringtoneFile must
        // point at the copy rather than the original.
        assertArrayEquals(Files.readAllBytes(recording.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(copy, AppState.ringtoneFile);
        assertTrue(host.current() instanceof SetRingToneDialogActivity);
    }

    @Test
    public void cancelClosesTheDialogAndKeepsTheRecording() {
        RecordFragment screen = record(500);
        host.click(screen.recordButton);
        host.click(host.byText("Cancel"));

        // After Cancel, SoundRecorder must exist yet hold nothing, since list() on a missing
        // folder would return null.
        assertFalse(host.texts().contains("Submit"));
        assertTrue(new File(DOWNLOADS, "rt/My Recording_1.mp3").exists());
        assertEquals(0, new File(DOWNLOADS, "SoundRecorder").list().length);
    }

    @Test
    public void aMicrophoneInUseIsReportedAndNothingRecords() throws Exception {
        // A second MediaRecorder takes the microphone first, so the screen's own start fails; it
        // is released at the end.
        MediaRecorder other = new MediaRecorder();
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        other.setAudioSource(MediaRecorder.AudioSource.MIC);
        other.setOutputFile(new File(host.app.getCacheDir(), "other.mp3").getPath());
        other.prepare();
        other.start();

        RecordFragment screen = (RecordFragment) host.start(RecordFragment.class);
        host.click(screen.recordButton);

        assertTrue(host.texts().contains("toast: Microphone not Available"));
        assertTrue(host.services.isEmpty());
        // readyToRecord stays true, leaving the button ready for another attempt.
        assertTrue(screen.readyToRecord);
        other.release();
    }

    @Test
    public void aDeniedMicrophoneIsReportedAndNothingRecords() {
        // No permission is granted here, and the tap is reported with the same toast as a busy
        // microphone.
        RecordFragment screen = (RecordFragment) host.start(RecordFragment.class);
        host.click(screen.recordButton);

        assertTrue(host.texts().contains("toast: Microphone not Available"));
        assertTrue(host.services.isEmpty());
        assertTrue(screen.readyToRecord);
    }

    @Test
    public void aRecordingThatCouldNotBePreparedOffersNoSaveDialog() {
        // The service started again (it is sticky) after Downloads/rt was removed.
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        host.start(RecordFragment.class);
        Intent service = new Intent(host.app, RecordingService.class);
        host.app.startService(service);
        host.waitFor(500);
        host.app.stopService(service);
        host.settle();

        // With no prepared recording, no dialog opens and no row is written.
        assertFalse(host.texts().contains("Submit"));
        try (Cursor row = new RecordingDbHelper(host.app).getReadableDatabase()
                .query("saved_recordings", null, null, null, null, null, null)) {
            assertEquals(0, row.getCount());
        }
    }
}
