/*
 * Gives Robolectric's media player the length of whatever a data source points at. The shadow
 * passes the source to mediaInfo, which reads its path or URI, copies remote content into a
 * temporary file and measures the file as MP4 or MP3. A null result, from a zero length or from
 * any exception, makes the source fail to prepare.
 */
package host;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * What the device's media player knows of a source and Robolectric's asks for: the length of the
 * MP3 that a path, a file or content URI or an http(s) address holds, summed over its frames
 * (HostMediaStore.mp3Duration), or of an MP4 video file, from its movie header. A source that can't be read or holds no MP3 fails to prepare, as
 * on a device. AppHost installs it.
 */
public final class HostMediaPlayer {
    private HostMediaPlayer() {
    }

    public static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(HostMediaPlayer::mediaInfo);
    }

    static ShadowMediaPlayer.MediaInfo mediaInfo(DataSource source) {
        try {
            // The source's path or URI string is read from this private field by reflection. A
            // missing field or a null value ends in the catch with a null result.
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String name = (String) field.get(source);
            File file = new File(name.replaceFirst("^file://", ""));
            if (name.contains("://") && !name.startsWith("file://")) {
                file = File.createTempFile("media", ".mp3");
                file.deleteOnExit();
                try (InputStream in = name.startsWith("content://")
                        ? RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(name))
                        : new URL(name).openStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            // Only a name ending in .mp4 is read as a movie; everything else is measured as MP3
            // frames.
            long duration = name.endsWith(".mp4") ? mp4Duration(file) : HostMediaStore.mp3Duration(file);
            return duration > 0 ? new ShadowMediaPlayer.MediaInfo((int) duration, 0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** An MP4's length in ms, from its movie header box (mvhd); 0 when it has none. */
    static long mp4Duration(File file) throws java.io.IOException {
        java.nio.ByteBuffer bytes = java.nio.ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        // Starts at 4 because a box's type follows its 4-byte size. ByteBuffer reads big-endian,
        // which is how MP4 stores its numbers.
        for (int i = 4; i + 32 < bytes.limit(); i++) {
            if (bytes.getInt(i) == 0x6d766864) {
                boolean wide = bytes.get(i + 4) == 1;
                // After the type come 4 bytes of version and flags, then the creation and
                // modification times. These take 8 bytes each in version 1 and 4 each otherwise,
                // so the timescale sits 24 or 16 bytes past i.
                int at = i + 8 + (wide ? 16 : 8);
                long timescale = bytes.getInt(at) & 0xffffffffL;
                long units = wide ? bytes.getLong(at + 4) : bytes.getInt(at + 4) & 0xffffffffL;
                // A timescale of 600 and 3000 units give 3000 * 1000 / 600 = 5000 ms.
                return timescale == 0 ? 0 : units * 1000 / timescale;
            }
        }
        return 0;
    }
}
