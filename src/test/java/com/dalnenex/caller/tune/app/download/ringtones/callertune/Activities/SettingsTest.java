/*
 * Walks each row of the Settings screen in turn. A file is planted in the cache first so that
 * "Clear Cache" can be checked for deleting nested entries, and not only top-level files. The
 * links that leave the app are read from host.outside, while in-app rows must push their screen
 * and come back with back.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.More_App.PlayStoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppHost host = new AppHost();

    @Test
    public void rowsShowTheFolderClearTheCacheAndOpenTheirScreens() throws Exception {
        // The entry sits inside a subfolder so that clearing the cache must delete folders as well
        // as files.
        File cached = new File(host.app.getCacheDir(), "volley/entry");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        host.start(Settings.class);

        assertTrue(host.texts().contains("Version :- 1.0"));
        // The toast shows the Downloads path followed by "/Caller Tune/", with the trailing slash.
        String folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Caller Tune/";
        host.click(host.byText("Saved Folder"));
        assertTrue(host.texts().contains("toast: " + folder));

        host.click(host.byText("Clear Cache"));
        assertTrue(host.texts().contains("toast: Cache cleared"));
        assertFalse(cached.exists());
        // The whole cache folder must be empty afterwards, including the volley subfolder itself.
        assertEquals(0, host.app.getCacheDir().list().length);

        host.click(host.byText("Privacy Policy"));
        // Privacy Policy opens a browser intent, so its URL is read from the last outside intent.
        assertEquals("https://privacy-policy.example/", host.outside.get(host.outside.size() - 1).getDataString());
        host.click(host.byText("Feedback"));
        assertEquals(FeedBackActivity.class, host.current().getClass());
        host.back();
        host.click(host.byText("More Apps"));
        assertEquals(PlayStoreActivity.class, host.current().getClass());
        host.back();
        host.click(host.byId("back"));
        // The back arrow must finish Settings, and it was the only activity on the stack.
        assertTrue(host.stack.isEmpty());
    }
}
