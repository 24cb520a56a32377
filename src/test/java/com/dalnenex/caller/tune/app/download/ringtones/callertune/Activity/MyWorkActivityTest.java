/*
 * Checks the My Work list built from audio files that made places into Downloads and registers in
 * the media store. Files in the editor folder and the recorder folder are both listed. The test
 * then plays a tone, opens the set screen for it, and deletes it, checking that both the file and
 * its media store row are gone.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import host.AppHost;
import host.HostMediaStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyWorkActivityTest {
    private final AppHost host = new AppHost();
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /**
     * Copies a resource MP3 under Downloads, replacing any earlier copy, and scans it as
     * audio/mpeg so the screen can find it through the media store.
     */
    private File made(String folder, String source, String name) throws Exception {
        File file = new File(downloads, folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File("src/test/resources/media/" + source).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        HostMediaStore.scan(host.app, file.getPath(), "audio/mpeg");
        return file;
    }

    /**
     * Counts media store rows whose _data equals the file's path. The result is 0 once the entry
     * is removed.
     */
    private int mediaRows(File file) {
        try (Cursor rows = host.app.getContentResolver().query(MediaStore.Files.getContentUri("external"), null, "_data=?", new String[]{file.getPath()}, null)) {
            return rows.getCount();
        }
    }

    @Test
    public void listsTheMadeTonesPlaysSetsAndDeletesOne() throws Exception {
        File cut = made("myringtone/edit", "bells.mp3", "bells part.mp3");
        made("SoundRecorder", "drums.mp3", "my voice.mp3");
        host.start(MyWorkActivity.class);
        assertTrue(host.texts().containsAll(java.util.List.of("bells part", "my voice")));

        // byId picks the first row, which is the edited part; the set screen's song_path confirms
        // this.
        host.click(host.byId("play"));
        assertTrue(host.texts().contains("Stop"));
        host.click(host.byId("set"));
        assertEquals(SetRingToneDialogActivity.class, host.current().getClass());
        assertEquals(cut.getPath(), host.current().getIntent().getStringExtra("song_path"));
        host.back();

        // Deleting removes the file, its media store row and its row in the list.
        host.click(host.byId("delete"));
        assertFalse(cut.exists());
        assertEquals(0, mediaRows(cut));
        assertFalse(host.texts().contains("bells part"));
        assertTrue(host.texts().contains("Nothing here yet"));
    }
}
