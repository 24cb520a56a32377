package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AudioCutterActivityTest {
    static final String BELLS = new File("src/test/resources/media/bells.mp3").getAbsolutePath();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    private AudioCutterActivity open(String path) {
        return (AudioCutterActivity) host.start(AudioCutterActivity.class, "path", path);
    }

    @Test
    public void markersMoveByTouchAndKeysAndTheTimesFollow() {
        AudioCutterActivity editor = open(BELLS);

        host.drag(editor.binding.startMarker, 100);
        assertEquals(100, editor.startPos);
        assertEquals(editor.maxPos, editor.endPos);
        assertEquals(100 - editor.binding.startMarker.getWidth() / 2f, editor.binding.startMarker.getTranslationX(), 0.01);
        assertTrue(host.texts().contains("Start 0:00.62"));

        host.key(editor.binding.endMarker, "DPAD_LEFT");
        host.key(editor.binding.endMarker, "DPAD_LEFT");
        assertEquals(editor.maxPos - 2, editor.endPos);
        assertTrue(host.texts().contains("End 0:04.06"));
    }

    @Test
    public void aFileWithNoSoundEndsInTheErrorAlert() throws Exception {
        File text = folder.newFile("notes.mp3");
        Files.write(text.toPath(), "no sound here".getBytes());
        open(text.getPath());

        assertTrue(host.texts().contains("Error reading file"));
        host.click(host.byText("OK"));
        assertNull(host.current());
    }
}
