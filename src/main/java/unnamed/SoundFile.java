/*
 * Loads a whole file into memory, skips an ID3v2 tag, then walks the bytes looking for MPEG Layer
 * III frame headers, recording each frame's offset, length and a gain in three parallel arrays.
 * The first valid header fixes version, layer and sample rate for the rest of the scan and sets
 * sampleRate and samplesPerFrame; a Xing or Info frame at that point is skipped. writeFile later
 * copies chosen frames straight from data.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * An MP3 file read frame by frame from its MPEG audio frame headers: where each frame lies, and a
 * gain per frame for the waveform (the largest global gain in the frame's side information).
 * writeFile copies a run of frames into a new MP3.
 */
public final class SoundFile {

    public interface ProgressListener {
        /** Returns false to stop loading. */
        boolean reportProgress(double fractionComplete);
    }

    /**
     * Kilobits per second, looked up by the header's 4-bit bitrate index; index 15 is rejected
     * before the lookup, so 15 entries suffice.
     */
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    /**
     * MPEG-1 rates by the header's 2-bit rate index; MPEG-2 halves them and MPEG-2.5 quarters
     * them, so 44100 becomes 22050 or 11025.
     */
    private static final int[] SAMPLE_RATES_V1 = {44100, 48000, 32000};

    private byte[] data;
    private int numFrames;
    /**
     * Parallel arrays of capacity 256 that addFrame doubles; only the first numFrames entries are
     * valid.
     */
    private int[] frameOffsets = new int[256];
    private int[] frameLens = new int[256];
    private int[] frameGains = new int[256];
    private int sampleRate;
    private int samplesPerFrame;

    public static SoundFile load(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        SoundFile soundFile = new SoundFile();
        // The whole file is held in memory, with its length cast to int.
        soundFile.data = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(soundFile.data);
        }
        soundFile.readFrames(listener);
        // Thrown only when the scan found no frame at all, as with a file that is not MP3.
        if (soundFile.numFrames == 0) {
            throw new IOException("No MP3 frames in " + path);
        }
        return soundFile;
    }

    private void readFrames(ProgressListener listener) {
        int pos = 0;
        // An ID3v2 tag: "ID3", version, flags, then its size in four 7-bit bytes.
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            // Skips the 10-byte tag header plus its size: size bytes 0,0,2,1 give 2*128 + 1 = 257,
            // so the scan starts at 267.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        int firstHeader = 0;
        while (pos + 4 <= data.length) {
            // Four bytes read big-endian, each masked to undo Java's sign extension.
            int header = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
            int length = frameLength(header);
            // Past the first frame, only frames of the same version, layer and sample rate count.
            if (length <= 0 || pos + length > data.length || firstHeader != 0 && (header & 0xfffe0c00) != (firstHeader & 0xfffe0c00)) {
                // Bytes that do not start a frame are passed one at a time until a header fits.
                pos++;
                continue;
            }
            boolean mpeg1 = (header >>> 19 & 3) == 3;
            boolean mono = (header >>> 6 & 3) == 3;
            // Side information follows the 4-byte header, or starts 6 bytes in when the protection
            // bit is 0 and a 16-bit CRC sits in between.
            int sideInfo = pos + ((header >>> 16 & 1) == 0 ? 6 : 4);
            // Side information is 32 bytes for MPEG-1 stereo, 17 for MPEG-1 mono or MPEG-2 stereo,
            // and 9 for MPEG-2 mono.
            int sideInfoLen = mpeg1 ? (mono ? 17 : 32) : (mono ? 9 : 17);
            if (firstHeader == 0) {
                firstHeader = header;
                // An MPEG-1 Layer III frame carries 1152 samples; MPEG-2 and 2.5 frames carry 576.
                samplesPerFrame = mpeg1 ? 1152 : 576;
                sampleRate = SAMPLE_RATES_V1[header >>> 10 & 3] >> (mpeg1 ? 0 : (header >>> 19 & 3) == 2 ? 1 : 2);
                // The encoder's Xing or Info frame holds the file's summary, not sound.
                if (isTag(sideInfo + sideInfoLen, "Xing") || isTag(sideInfo + sideInfoLen, "Info")) {
                    pos += length;
                    continue;
                }
            }
            addFrame(pos, length, globalGain(sideInfo, mpeg1, mono));
            pos += length;
            // Every 64 frames the listener gets the fraction of bytes scanned; false ends the scan
            // with the frames found so far. The listener must not be null.
            if (numFrames % 64 == 0 && !listener.reportProgress((double) pos / data.length)) {
                return;
            }
        }
        // Sent after a full scan only, not after a stop.
        listener.reportProgress(1.0);
    }

    /** The frame's length in bytes, or 0 if the header is no MPEG audio Layer III frame header. */
    private static int frameLength(int header) {
        int version = header >>> 19 & 3;
        int bitrateIndex = header >>> 12 & 15;
        int rateIndex = header >>> 10 & 3;
        // Rejected: no 11-bit sync, reserved version 1, a layer other than III, free or bad
        // bitrate, or a reserved rate.
        if ((header >>> 21) != 0x7ff || version == 1 || (header >>> 17 & 3) != 1 || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
            return 0;
        }
        boolean mpeg1 = version == 3;
        int rate = SAMPLE_RATES_V1[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
        // E.g. MPEG-1 at 128 kbps and 44100 Hz: 144*128000/44100 = 417 in integer division, plus 1
        // when the padding bit is set.
        return (mpeg1 ? 144 : 72) * bitrate / rate + (header >>> 9 & 1);
    }

    private boolean isTag(int pos, String tag) {
        for (int i = 0; i < 4; i++) {
            // Returns false at the end of data, so a frame near the end is never read past it.
            if (pos + i >= data.length || data[pos + i] != tag.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /** The largest global_gain of the frame's granules and channels (0 for a granule with no data). */
    private int globalGain(int sideInfo, boolean mpeg1, boolean mono) {
        int channels = mono ? 1 : 2;
        // Bit where the first granule's fields begin. MPEG-1 skips 9 bits of main_data_begin, 5 or
        // 3 private bits and 4 scfsi bits per channel (stereo: 9+3+8=20); MPEG-2 skips 8 bits plus
        // 1 or 2 private bits.
        int bit = mpeg1 ? 9 + (mono ? 5 : 3) + 4 * channels : 8 + channels;
        int gain = 0;
        for (int granule = 0; granule < (mpeg1 ? 2 : 1); granule++) {
            for (int channel = 0; channel < channels; channel++) {
                // global_gain lies 21 bits on, after the 12-bit part2_3_length and the 9-bit
                // big_values.
                if (bits(sideInfo, bit, 12) > 0) {
                    gain = Math.max(gain, bits(sideInfo, bit + 21, 8));
                }
                // Each granule-channel block is 59 bits in MPEG-1 and 63 in MPEG-2.
                bit += mpeg1 ? 59 : 63;
            }
        }
        return gain;
    }

    private int bits(int start, int bit, int count) {
        int value = 0;
        for (int i = bit; i < bit + count; i++) {
            // Reads count bits, most significant first, from bit offset bit after start: bit 10 is
            // the third bit from the top of byte 1.
            value = value << 1 | (data[start + i / 8] >> (7 - i % 8) & 1);
        }
        return value;
    }

    private void addFrame(int offset, int length, int gain) {
        // Full arrays double (256, 512, 1024), and the three grow together so their indexes keep
        // matching.
        if (numFrames == frameOffsets.length) {
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameLens = Arrays.copyOf(frameLens, numFrames * 2);
            frameGains = Arrays.copyOf(frameGains, numFrames * 2);
        }
        frameOffsets[numFrames] = offset;
        frameLens[numFrames] = length;
        frameGains[numFrames] = gain;
        numFrames++;
    }

    /** Writes numFrames frames from startFrame, as they are, into a new MP3 file. */
    public void writeFile(File outputFile, int startFrame, int numFrames) throws IOException {
        try (FileOutputStream out = new FileOutputStream(outputFile)) {
            // The range is cut at the frames held; the output has no ID3 tag or Xing frame, since
            // these were never recorded as frames.
            for (int i = startFrame; i < startFrame + numFrames && i < this.numFrames; i++) {
                out.write(data, frameOffsets[i], frameLens[i]);
            }
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        // Returns the backing array itself, which may be longer than getNumFrames(); only that
        // many entries hold gains.
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }
}
