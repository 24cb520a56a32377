/*
 * Checks SoundFile.load on MP3 bytes. The frame count, sample rate and samples per frame must come
 * through junk bytes before the audio and a cut-off frame after it, and a file with no frame at
 * all must fail with IOException.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class SoundFileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void framesAreFoundPastGarbageAndATruncatedLastFrame() throws Exception {
        File file = folder.newFile("damaged.mp3");
        try (OutputStream out = Files.newOutputStream(file.toPath())) {
            // Bytes that start like frame headers but are none (bitrate index 15, Layer I).
            out.write(new byte[]{(byte) 0xFF, (byte) 0xFB, (byte) 0xF0, 0, (byte) 0xFF, (byte) 0xFF, 0x10, 0x20});
            // The three numbers asserted below come from this fixture's frames, so changing the
            // file changes them.
            out.write(Files.readAllBytes(new File("src/test/resources/media/bells.mp3").toPath()));
            // A valid header whose 104-byte frame is cut off after 24 bytes.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF3, 0x40, (byte) 0xC4});
            out.write(new byte[20]);
        }

        SoundFile soundFile = SoundFile.load(file.getPath(), fraction -> true);

        assertEquals(156, soundFile.getNumFrames());
        assertEquals(22050, soundFile.getSampleRate());
        assertEquals(576, soundFile.getSamplesPerFrame());
    }

    @Test(expected = IOException.class)
    public void aFileWithoutFramesIsRefused() throws Exception {
        File file = folder.newFile("text.mp3");
        // The text holds no frame header, so load must throw.
        Files.write(file.toPath(), "ID3 but no frames".getBytes());
        SoundFile.load(file.getPath(), fraction -> true);
    }
}
