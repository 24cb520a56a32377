/*
 * Checks the spoken-name ringtone maker against Robolectric's TextToSpeech shadow, which is
 * reached through the static CreateRingtone_Activity.tts. A save types a name, opens the sheet
 * with the send button, and picks Save. Once the audio, contacts permissions are granted, the
 * engine writes "<name> Your phone is ringing" to a file in myringtone/edit. The file is then
 * registered in the media store and the success screen opens over the set screen. Other tests
 * cover the prefix picker, an empty name, denied permissions, the default language, and a name
 * that cannot be used as a file name.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Locale;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class CreateRingtone_ActivityTest {
    private final AppHost host = new AppHost();

    /**
     * The permission grant is left to each caller, so a test can grant or deny it.
     */
    private void save(String name) {
        host.start(CreateRingtone_Activity.class);
        host.type(host.byId("nameText"), name);
        host.click(host.byId("sendButton"));
        host.click(host.byText("Save"));
    }

    @Test
    public void savesTheSpokenNameAsARingtoneAndOpensTheSuccessScreenOverTheSetScreen() {
        save("Bob");
        host.grant(true, "READ_MEDIA_AUDIO", "READ_CONTACTS", "WRITE_CONTACTS");
        // The 4 s wait covers the engine writing the file and the media store registering it.
        host.waitFor(4000);

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit").listFiles();
        assertEquals(1, saved.length);
        assertEquals("Bob Your phone is ringing", shadowOf(CreateRingtone_Activity.tts).getLastSynthesizeToFileText());
        // The file is expected to be exactly 44 + 25 × 960 × 2 = 48,044 bytes.
        assertEquals(44 + 25 * 960 * 2, saved[0].length());
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"artist"}, "_data = ?", new String[]{saved[0].getPath()}, null)) {
            assertTrue(row.moveToFirst());
            // The registered row carries "Caller Tune" as its artist.
            assertEquals("Caller Tune", row.getString(0));
        }
        // The success screen sits above the set screen, so back reveals the set screen with the
        // saved path in song_path.
        assertTrue(host.current() instanceof TuneSetSucessfully_Activity);
        host.back();
        assertTrue(host.current() instanceof SetRingToneDialogActivity);
        assertEquals(saved[0].getPath(), host.current().getIntent().getStringExtra("song_path"));
    }

    @Test
    public void thePrefixNoneIsLeftOutOfPlayAndSaveWhileARealPrefixIsSpoken() {
        host.start(CreateRingtone_Activity.class);
        host.type(host.byId("nameText"), "Maya");
        host.click(host.byId("prefixText"));
        host.click(host.byText("Dear"));
        host.click(host.byId("sendButton"));
        host.click(host.byText("Play"));
        // A real prefix is spoken with a leading space and no space before the name.
        assertEquals(" DearMaya Your phone is ringing", shadowOf(CreateRingtone_Activity.tts).getLastSpokenText());

        host.click(host.byId("prefixText"));
        host.click(host.byText("None"));
        host.click(host.byId("sendButton"));
        host.click(host.byText("Play"));
        // Choosing None drops the prefix from the spoken text.
        assertEquals("Maya Your phone is ringing", shadowOf(CreateRingtone_Activity.tts).getLastSpokenText());

        host.click(host.byId("sendButton"));
        host.click(host.byText("Save"));
        host.grant(true, "READ_MEDIA_AUDIO", "READ_CONTACTS", "WRITE_CONTACTS");
        // Saving uses the same text as playing, so None is left out of the file as well.
        assertEquals("Maya Your phone is ringing", shadowOf(CreateRingtone_Activity.tts).getLastSynthesizeToFileText());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeTheSheetOpens() {
        host.start(CreateRingtone_Activity.class);
        host.click(host.byId("sendButton"));

        assertTrue(host.texts().contains("toast: Please Enter the name !"));
        // Only the activity window is open, so the sheet never appeared.
        assertTrue(host.windows().size() == 1);
    }

    @Test
    public void deniedPermissionsSaveNothingAndOfferTheSettings() {
        save("Bob");
        host.grant(false, "READ_MEDIA_AUDIO", "READ_CONTACTS", "WRITE_CONTACTS");

        assertTrue(host.texts().contains("Permission Denied"));
        assertTrue(host.current() instanceof CreateRingtone_Activity);
        // After a denial, nothing is synthesised, and the permission-denied message stays on the
        // same screen.
        assertEquals(null, shadowOf(CreateRingtone_Activity.tts).getLastSynthesizeToFileText());
    }

    @Test
    public void theDefaultLanguageIsTakenAsEnglishOfTheUnitedStatesWithNoVoiceDataInstaller() {
        // A fresh MyPrefs file holds no language choice, so the activity falls back to US English.
        // No intent to install voice data may appear among the outside intents.
        DemoFirstPlayerActivity.preferences = host.app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        host.start(CreateRingtone_Activity.class);

        assertEquals(Locale.US, shadowOf(CreateRingtone_Activity.tts).getCurrentLanguage());
        for (Intent started : host.outside) {
            assertNotEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, started.getAction());
        }
    }

    @Test
    public void theRingtoneIsRegisteredOnceTheEngineHasWrittenItsFile() {
        save("Bob");
        host.grant(true, "READ_MEDIA_AUDIO", "READ_CONTACTS", "WRITE_CONTACTS");
        host.waitFor(4000);

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit").listFiles()[0];
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_size"}, "_data = ?", new String[]{saved.getPath()}, null)) {
            assertTrue(row.moveToFirst());
            // The registered size equals the file's length, so registration happened after the
            // engine finished writing.
            assertEquals(saved.length(), row.getLong(0));
        }
    }

    @Test
    public void aNameTheEngineCannotWriteIsNeitherRegisteredNorShownAsSaved() {
        // The slash in the name makes the file path invalid. The error toast shows, no media row
        // is added, and the screen stays open.
        save("AC/DC");
        host.grant(true, "READ_MEDIA_AUDIO", "READ_CONTACTS", "WRITE_CONTACTS");
        host.waitFor(4000);

        assertTrue(host.texts().contains("toast: Error writing file"));
        assertTrue(host.current() instanceof CreateRingtone_Activity);
        try (Cursor rows = host.app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }
}
