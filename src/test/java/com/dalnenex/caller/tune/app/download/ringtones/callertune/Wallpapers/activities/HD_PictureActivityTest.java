/*
 * Covers the online picture screen reached from the Nature category on the home screen.
 * ContentServer is started before and stopped after each test, so each one sees freshly served
 * content. openSecondPreview swipes the pager once to reach n02.jpg, and the tests then use the
 * options menu. They check that Download saves the file with an orsrc prefix, shows 100% and adds
 * a MediaStore row, and that Share and Set Wallpaper use that saved file. They also check Crop and
 * Set and a download attempted after the server is stopped.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;

import host.AppHost;
import host.HostWallpaperManager;
import standin.ContentServer;
import unnamed.StorageHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HD_PictureActivityTest {
    private final AppHost host = new AppHost();

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    /** Opens Nature's first preview and swipes to the second, n02.jpg. */
    private HD_PictureActivity openSecondPreview() {
        host.start(HD_HomeActivity.class);
        host.waitFor(500);
        host.click(host.byText("Nature"));
        host.waitFor(500);
        host.click(host.byId("preview_image"));
        host.waitFor(500);
        // A drag of -500 moves the pager one page forward; the asserted name below guards every
        // later check that depends on the file being n02.jpg.
        host.drag(host.byId("view_pager"), -500);
        host.waitFor(500);
        HD_PictureActivity picture = (HD_PictureActivity) host.current();
        assertEquals("n02.jpg", picture.getFileName());
        return picture;
    }

    private void option(String name) {
        host.click(host.byId("save_wall"));
        host.click(host.byText(name));
        host.waitFor(600);
    }

    @Test
    public void downloadsTheSwipedPreviewSharesItAndSetsIt() throws Exception {
        HD_PictureActivity picture = openSecondPreview();

        option("Download");
        // The saved copy is named "orsrc" followed by the served file name, here n02.jpg becoming
        // orsrcn02.jpg, inside the HD Wallpapers folder.
        File saved = new File(StorageHelper.getDirectory("HD Wallpapers"), "orsrcn02.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("100%", picture.percentText.getText().toString());
        // Querying by the _data column with the file's path finds exactly one row, which shows the
        // download was registered in MediaStore under its real path.
        try (Cursor row = host.app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                "_data = ?", new String[]{saved.getPath()}, null)) {
            assertEquals(1, row.getCount());
        }

        option("Share");
        Intent share = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        try (InputStream in = host.app.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            // The shared URI resolves through the content resolver to the picture itself; width 90
            // matches the served picture, so the stream is the downloaded image.
            assertEquals(90, BitmapFactory.decodeStream(in).getWidth());
        }

        host.click(host.byId("save_wall"));
        // Once the picture is saved, the options menu no longer offers Download.
        assertFalse(host.texts().contains("Download"));
        host.click(host.byText("Set Wallpaper"));
        host.waitFor(600);
        host.click(host.byText("Home Screen"));
        host.waitFor(300);
        Bitmap home = HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM);
        // Pixel (45, 150) of the home wallpaper must match the same pixel of the saved file, so
        // the wallpaper was set from the downloaded copy.
        assertEquals(BitmapFactory.decodeFile(saved.getPath()).getPixel(45, 150), home.getPixel(45, 150));
        // Choosing Home Screen leaves the lock wallpaper unset.
        assertNull(HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(host.texts().contains("toast: Wallpaper set"));
        // After setting, the picture screen closes and the category list is on top again.
        assertTrue(host.current() instanceof HD_CategoryWallpapersActivity);
    }

    @Test
    public void cropAndSetDownloadsThePictureFirst() {
        openSecondPreview();

        option("Crop and Set");
        // Crop and Set first saves the picture, because the crop screen opens on the saved file.
        assertTrue(new File(StorageHelper.getDirectory("HD Wallpapers"), "orsrcn02.jpg").exists());
        assertTrue(host.current() instanceof HD_SetWallpaperActivity);
        host.click(host.byId("button_setwallpaper"));
        host.click(host.byText("Both"));
        host.waitFor(300);
        assertNotNull(HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        // With Both, the lock and home wallpapers are equal bitmaps, and the lock one is not null.
        assertEquals(HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK), HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void aFailedDownloadSavesNothing() {
        openSecondPreview();
        // The server stops only after the preview has loaded, so only the download request fails.
        ContentServer.stop();

        option("Download");
        // A failed download leaves no file behind, not even an empty or partial one, and reports
        // cancellation in a toast.
        assertFalse(new File(StorageHelper.getDirectory("HD Wallpapers"), "orsrcn02.jpg").exists());
        assertTrue(host.texts().contains("toast: Download canceled"));
    }
}
