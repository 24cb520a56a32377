/*
 * Exercises the audio cutter on real MP3 files from the test resources. The markers are moved by
 * drag and by arrow keys, a part is saved, and the saved length, the media store row and the
 * screen opened next are checked. A fixed screen size and native graphics make marker pixel
 * positions repeatable, so a drag of 100 gives position 100. WaveformView.TimeScale converts
 * between pixels, seconds and frames, so the expected frame count of a saved part can be computed
 * from the marker position. Other tests cover a file with no audio, a name that is empty or
 * already taken, and a save folder that is really a file.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewCutter.WaveformView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;
import unnamed.SoundFile;

/**
 * The screen size and density fix how many pixels the waveform spans, and the expected positions
 * and times depend on them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioCutterActivityTest {
    static final String BELLS = new File("src/test/resources/media/bells.mp3").getAbsolutePath();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    /**
     * Saved parts go here. Two tests create this path themselves to force the empty-name,
     * taken-name and write-error cases.
     */
    private final File saveFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit");

    /**
     * The file to edit is passed in the "path" extra.
     */
    private AudioCutterActivity open(String path) {
        return (AudioCutterActivity) host.start(AudioCutterActivity.class, "path", path);
    }

    /**
     * Opens the save dialog, types the name, confirms, then waits for the write to finish.
     */
    private void save(String name) {
        host.click(host.byId("saveButton"));
        host.type(host.byId("nameInput"), name);
        host.click(host.byId("btnSaveFile"));
        host.waitFor(100);
    }

    @Test
    public void markersMoveByTouchAndKeysAndTheTimesFollow() {
        AudioCutterActivity editor = open(BELLS);

        // Dragging the start marker 100 pixels sets startPos to 100 and leaves endPos at maxPos.
        // The marker is drawn centred on its position, so its offset is 100 minus half its width.
        host.drag(editor.binding.startMarker, 100);
        assertEquals(100, editor.startPos);
        assertEquals(editor.maxPos, editor.endPos);
        assertEquals(100 - editor.binding.startMarker.getWidth() / 2f, editor.binding.startMarker.getTranslationX(), 0.01);
        assertTrue(host.texts().contains("Start 0:00.62"));

        // Each left arrow key moves the end marker one pixel, so two presses give maxPos - 2.
        host.key(editor.binding.endMarker, "DPAD_LEFT");
        host.key(editor.binding.endMarker, "DPAD_LEFT");
        assertEquals(editor.maxPos - 2, editor.endPos);
        assertTrue(host.texts().contains("End 0:04.06"));
    }

    @Test
    public void aFileWithNoSoundEndsInTheErrorAlert() throws Exception {
        // The file has an .mp3 name but text contents, so decoding fails and the error alert
        // closes the screen.
        File text = folder.newFile("notes.mp3");
        Files.write(text.toPath(), "no sound here".getBytes());
        open(text.getPath());

        assertTrue(host.texts().contains("Error reading file"));
        host.click(host.byText("OK"));
        assertNull(host.current());
    }

    @Test
    public void savesThePartBetweenTheMarkersScansItAndOpensTheSetScreen() throws Exception {
        AudioCutterActivity editor = open(BELLS);
        // The end marker is dragged 300 pixels left, and its new position is read back in seconds
        // before saving.
        host.drag(editor.binding.endMarker, -300);
        WaveformView.TimeScale scale = editor.waveformView.timeScale;
        double end = scale.pixelsToSeconds(editor.endPos);
        save("bells part");

        String saved = new File(saveFolder, "bells part.mp3").getAbsolutePath();
        // The part never starts before one second.
        assertEquals(scale.secondsToFrames(end) - scale.secondsToFrames(1.0), SoundFile.load(saved, fraction -> true).getNumFrames());
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DURATION}, "_data = ?", new String[]{saved}, null)) {
            assertTrue(row.moveToFirst());
            // The scanner's own reading of the frame headers: within one 26 ms frame of the part.
            assertEquals((end - 1.0) * 1000, row.getLong(0), 27);
        }
        // After saving, the set screen opens, told that it came from the editor and given the
        // saved path.
        Activity set = host.current();
        assertEquals(SetRingToneDialogActivity.class, set.getClass());
        assertEquals("MusicEdit", set.getIntent().getStringExtra("ActivityName"));
        assertEquals(saved, set.getIntent().getStringExtra("song_path"));
    }

    @Test
    public void anEmptyOrTakenNameIsRefusedAndTheDialogStays() throws Exception {
        // An empty Taken.mp3 is created first. If its length is still 0 afterwards, the editor did
        // not overwrite it.
        saveFolder.mkdirs();
        File taken = new File(saveFolder, "Taken.mp3");
        taken.createNewFile();
        open(BELLS);

        save("");
        assertTrue(host.texts().contains("toast: Please enter a file name"));
        host.type(host.byId("nameInput"), "Taken");
        host.click(host.byId("btnSaveFile"));
        assertTrue(host.texts().contains("toast: A file with this name already exists"));
        assertEquals(0, taken.length());
        // Both refusals leave the name dialog open, so the user can type again.
        assertTrue(host.byId("nameInput").isShown());
    }

    @Test
    public void aWriteErrorEndsInTheErrorAlert() throws Exception {
        // A file stands where the save folder should be.
        saveFolder.getParentFile().mkdirs();
        // Saving then fails, and the error alert closes the editor when OK is pressed.
        saveFolder.createNewFile();
        open(BELLS);

        save("part");

        assertTrue(host.texts().contains("Error writing file"));
        host.click(host.byText("OK"));
        assertNull(host.current());
    }
}
