/*
 * Scans two songs into the media store, opens the song picker, and picks one. It then checks that
 * the cutter editor decoded the file, closed its progress dialog, and drew a waveform with the
 * whole song selected.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Mp3Cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.AudioCutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import host.AppHost;
import host.HostMediaStore;

/**
 * Native graphics mode lets draw() produce real pixels that getPixel can read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Mp3CutterActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void picksASongAndTheEditorLoadsItAndDrawsItsWaveform() {
        for (String song : new String[]{"drums", "bells"}) {
            // Each song is registered with the media store, which is where the picker lists its
            // songs from.
            HostMediaStore.scan(host.app, new File("src/test/resources/media/" + song + ".mp3").getAbsolutePath(), null);
        }
        host.start(Mp3CutterActivity.class);
        List<String> texts = host.texts();
        // The list ends with each title followed by its padded duration, bells before drums, even
        // though drums was scanned first.
        assertEquals(List.of("bells", "0:04", "drums", "0:03"), texts.subList(texts.indexOf("bells"), texts.size()));

        host.click(host.byText("bells"));

        AudioCutterActivity editor = (AudioCutterActivity) host.current();
        assertEquals(156, editor.soundFile.getNumFrames());
        assertFalse(editor.progressDialog.isShowing());
        // With the whole song selected, the end marker shows the full length down to hundredths.
        assertTrue(host.texts().contains("End 0:04.08"));
        Bitmap bitmap = Bitmap.createBitmap(editor.waveformView.getWidth(), editor.waveformView.getHeight(), Bitmap.Config.ARGB_8888);
        editor.waveformView.draw(new Canvas(bitmap));
        // The whole song is selected: the middle of the waveform is drawn in the selection colour.
        assertEquals(0xFF4FC3F7, bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }
}
