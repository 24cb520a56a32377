/*
 * Makes MediaRecorder behave as if a real microphone stood behind it. setAudioSource checks the
 * permission and prepare creates the output file. start claims the single microphone kept in
 * static fields, and stop writes the recording and frees the microphone, as release does too. The
 * length written follows the SystemClock time between start and stop.
 */
package host;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's microphone behind MediaRecorder, which Robolectric only records: without the
 * RECORD_AUDIO permission setAudioSource fails; prepare opens the output file; one recorder at a
 * time holds the microphone (start fails while another records, as the code's "microphone
 * available" check expects); stop writes what was heard, a quiet room, into the output file as
 * MPEG-1 Layer III frames (44.1 kHz, 128 kbit/s, mono, silent), one per 26 ms recorded, in place
 * of the MPEG-4/AAC a device writes: the app names its recordings .mp3, and the media scanner and
 * the cutter read MP3 frames. Registered in robolectric.properties.
 */
@Implements(MediaRecorder.class)
public class HostMicrophone extends ShadowMediaRecorder {
    /**
     * Static so that every recorder shares one microphone. holderApp records whose application
     * took it, so a recorder left holding it by an earlier test's application doesn't count.
     */
    private static HostMicrophone holder;
    private static Application holderApp;
    private long startedAt;

    /** True while a recorder of this test's application holds the microphone. */
    public static boolean inUse() {
        return holder != null && holderApp == RuntimeEnvironment.getApplication();
    }

    @Implementation
    @Override
    protected void setAudioSource(int audioSource) {
        // Checked before the shadow records the source, so a denied call leaves the shadow's state
        // untouched.
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("setAudioSource failed.");
        }
        super.setAudioSource(audioSource);
    }

    /** Opens the output file; one it can't open fails with the IOException a device's gives. */
    @Implementation
    @Override
    protected void prepare() {
        super.prepare();
        try {
            // Opening for writing creates or empties the file, and a missing folder fails here.
            new FileOutputStream(getOutputPath()).close();
        } catch (IOException e) {
            // This override can't declare IOException, so rethrow lets the checked exception out
            // unwrapped and the app's catch (IOException) still sees it.
            HostMicrophone.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable e) throws T {
        // T is erased, so the cast checks nothing and the original exception is thrown as it is.
        throw (T) e;
    }

    @Implementation
    @Override
    protected void start() {
        if (inUse()) {
            throw new RuntimeException("start failed.");
        }
        super.start();
        holder = this;
        holderApp = RuntimeEnvironment.getApplication();
        startedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        // 1000 ms recorded gives 44100000 / 1152 / 1000 = 38 frames, which mp3Duration reads back
        // as 992 ms. Even an instant recording gets one frame.
        long frames = Math.max(1, (SystemClock.uptimeMillis() - startedAt) * 44100 / 1152 / 1000);
        // 417 bytes is the length mp3Duration computes for this header, so it steps exactly from
        // frame to frame.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0xC0;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            for (long i = 0; i < frames; i++) {
                out.write(frame);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        holder = null;
    }

    @Implementation
    @Override
    protected void release() {
        // Only the recorder holding the microphone frees it, so releasing an idle recorder leaves
        // another one's recording alone.
        if (holder == this) {
            holder = null;
        }
        super.release();
    }
}
