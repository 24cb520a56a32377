/*
 * Drives the name-ringtone screen: pick a prefix, type a name, pick a message, then play it aloud
 * or save it through text-to-speech. Saving writes into EDIT, registers the file in the media
 * store, and reports the outcome as a toast. The tests check the spoken and saved text, the file's
 * name and size, and the refused and failing cases.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.MyNameRingtone.Activitie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class Neev_CreateRingtoneTest {
    /** The folder the older home screen makes before it opens this screen. */
    final File EDIT = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit");

    private final AppHost host = new AppHost();

    private void chooseAndType(String name) {
        chooseAndType("Hey", name);
    }

    /**
     * Runs the choices in the order the screen needs: prefix, name, confirm, message, then the
     * button that leads on to Play and Save. The message text starts with a space.
     */
    private void chooseAndType(String prefix, String name) {
        EDIT.mkdirs();
        host.start(Neev_CreateRingtone.class);
        host.click(host.byId("btn_prefix"));
        host.click(host.byText(prefix));
        host.type(host.byId("edit_txt"), name);
        host.click(host.byId("btn_set"));
        host.click(host.byText(" Please receive your call"));
        host.click(host.byId("btn_bb"));
    }

    @Test
    public void speaksTheNameAndSavesItAsARingtone() throws Exception {
        chooseAndType("Ann");
        host.click(host.byText("Play"));
        // The spoken text joins the prefix, name and message without separators.
        assertEquals(" HeyAnnPlease receive your call", shadowOf(Neev_CreateRingtone.tts).getLastSpokenText());

        host.click(host.byId("btn_bb"));
        host.click(host.byText("Save"));
        assertTrue(host.texts().contains("Please Wait , Creating Ringtone ..."));
        host.waitFor(4000);

        File[] saved = EDIT.listFiles();
        assertEquals(1, saved.length);
        // Lower-cased name, then digits, then "_namering.mp3".
        assertTrue(saved[0].getName().matches("ann\\d+_namering\\.mp3"));
        byte[] wav = Files.readAllBytes(saved[0].toPath());
        assertEquals("RIFF", new String(wav, 0, 4));
        // 31 characters spoken, 60 ms each at 16 kHz, 16-bit.
        assertEquals(44 + 31 * 960 * 2, wav.length);
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"title"}, "_data = ?", new String[]{saved[0].getPath()}, null)) {
            assertTrue(row.moveToFirst());
            // The media store title is the file name without its extension.
            assertEquals(saved[0].getName().replace(".mp3", ""), row.getString(0));
        }
        assertTrue(host.texts().contains("toast: Ringtone saved"));
        assertFalse(host.texts().contains("Please Wait , Creating Ringtone ..."));
    }

    @Test
    public void thePrefixNoneIsLeftOutOfPlayAndSave() {
        // Choosing "None" adds no prefix text at all, for both Play and Save.
        chooseAndType("None", "Omar");
        host.click(host.byText("Play"));
        assertEquals("OmarPlease receive your call", shadowOf(Neev_CreateRingtone.tts).getLastSpokenText());

        host.click(host.byId("btn_bb"));
        host.click(host.byText("Save"));
        host.waitFor(4000);
        assertEquals("OmarPlease receive your call", shadowOf(Neev_CreateRingtone.tts).getLastSynthesizeToFileText());
    }

    @Test
    public void anEmptyNameIsRefused() {
        // A name of only whitespace counts as empty: nothing is synthesized and no file is
        // written.
        chooseAndType(" ");
        host.click(host.byText("Save"));

        assertTrue(host.texts().contains("toast: Please Enter the name !"));
        assertEquals(0, EDIT.listFiles().length);
        assertNull(shadowOf(Neev_CreateRingtone.tts).getLastSynthesizeToFileText());
    }

    @Test
    public void theDefaultLanguageIsTakenAsEnglishOfTheUnitedStatesWithNoVoiceDataInstaller() {
        // Empty preferences mean no language is saved, so the engine falls back to US English. No
        // voice-data installer is launched.
        MainActivity.prefs = host.app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        host.start(Neev_CreateRingtone.class);

        assertEquals(Locale.US, shadowOf(Neev_CreateRingtone.tts).getCurrentLanguage());
        for (Intent started : host.outside) {
            assertNotEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, started.getAction());
        }
    }

    @Test
    public void theRingtoneIsRegisteredOnceTheEngineHasWrittenItsFile() {
        chooseAndType("Ann");
        host.click(host.byText("Save"));
        host.waitFor(4000);

        File saved = EDIT.listFiles()[0];
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_size"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertTrue(row.moveToFirst());
            // A matching size shows the row was added after the engine finished writing, not when
            // the request was made.
            assertEquals(saved.length(), row.getLong(0));
        }
    }

    @Test
    public void aNameTheEngineCannotWriteIsNeitherRegisteredNorShownAsSaved() {
        // The slash cannot stand in a single file name, so synthesis fails. Only the error toast
        // shows, the wait dialog is closed, and the media store stays empty.
        chooseAndType("AC/DC");
        host.click(host.byText("Save"));
        host.waitFor(4000);

        assertTrue(host.texts().contains("toast: Error writing file"));
        assertFalse(host.texts().contains("toast: Ringtone saved"));
        assertFalse(host.texts().contains("Please Wait , Creating Ringtone ..."));
        try (Cursor rows = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
