/*
 * Makes Robolectric's TextToSpeech shadow behave like a working engine. The constructor registers
 * US English and reports a successful init later on the main looper. speak logs and defers to the
 * shadow. synthesizeToFile logs and lets the shadow open the file, then a worker thread writes the
 * WAV that wav builds and notifies the utterance listener.
 */
package host;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * The device's text-to-speech engine, which Robolectric only records: it has US English voice
 * data, reports onInit(SUCCESS) once "connected", prints what it speaks (into a file too), and synthesizeToFile writes a real
 * WAV file (16 kHz, 16-bit mono PCM, as engines write whatever the file's name) in which each
 * character of the text sounds for 60 ms as a tone of its own pitch, a space as silence. As on a device, a file that
 * can't be opened fails at once with ERROR; else the file is written in the background, after
 * 5 ms of synthesis a character, and the utterance listener hears onStart and onDone. AppHost answers the engine's voice-data check.
 * Registered in robolectric.properties.
 */
@Implements(TextToSpeech.class)
public class HostTextToSpeech extends ShadowTextToSpeech {
    static final int RATE = 16000;

    @Implementation
    @Override
    protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
        super.__constructor__(context, listener, engine, packageName, useFallback);
        // Lets Locale.US be reported as available.
        addLanguageAvailability(Locale.US);
        if (listener != null) {
            // Posted so that onInit arrives after the constructor returns, once the main looper
            // runs, when the app already holds its TextToSpeech.
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
        }
    }

    @Implementation
    @Override
    protected int speak(CharSequence text, int queueMode, Bundle params, String utteranceId) {
        System.out.println("  speaks: " + text);
        return super.speak(text, queueMode, params, utteranceId);
    }

    @Implementation
    @Override
    protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) {
        System.out.println("  speaks into " + file.getName() + ": " + text);
        try {
            // Records the text as Robolectric's engine does, and opens the file.
            super.synthesizeToFile(text, params, file, utteranceId);
        } catch (IOException e) {
            Log.e("TextToSpeech", "Opening file " + file + " failed", e);
            // Returns at once: no thread starts and the listener hears nothing.
            return TextToSpeech.ERROR;
        }
        // Taken now, so a listener set after this call hears nothing about this utterance.
        UtteranceProgressListener listener = getUtteranceProgressListener();
        new Thread(() -> {
            try {
                // A 20-character text is written after 100 ms. An interrupt ends the thread with
                // no file and no callback.
                Thread.sleep(text.length() * 5L);
            } catch (InterruptedException e) {
                return;
            }
            // Rewrites the file the shadow opened with the whole WAV.
            try (OutputStream wav = new FileOutputStream(file)) {
                wav.write(wav(text.toString()));
            } catch (IOException e) {
                if (listener != null) {
                    listener.onError(utteranceId, TextToSpeech.ERROR_OUTPUT);
                }
                return;
            }
            if (listener != null) {
                // Both callbacks come on this worker thread, back to back, after the file is
                // complete, so onDone can read it.
                listener.onStart(utteranceId);
                listener.onDone(utteranceId);
            }
        }).start();
        return TextToSpeech.SUCCESS;
    }

    /** The text as a WAV file: 60 ms a character. */
    static byte[] wav(String text) {
        // 960 samples a character: "hi" gives 1920 samples, 3840 data bytes and a 3884-byte file.
        int perChar = RATE * 60 / 1000;
        int samples = text.length() * perChar;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 header bytes plus the data.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        // A 16-byte fmt chunk: format 1 (PCM), 1 channel, the rate, 32000 bytes a second, 2 bytes
        // a sample, 16 bits.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            char c = text.charAt(i / perChar);
            // 'a' (97) gives 150 + 97 % 32 * 12 = 162 Hz and 'b' 174 Hz; pitches range from 150 to
            // 522 Hz.
            double pitch = 150 + Character.toLowerCase(c) % 32 * 12;
            // The sine runs on the overall sample index, so its phase doesn't restart at each
            // character. The amplitude is 8000 out of 32767.
            b.putShort(Character.isWhitespace(c) ? 0 : (short) (8000 * Math.sin(2 * Math.PI * pitch * i / RATE)));
        }
        return b.array();
    }
}
