/*
 * Drives the saved-wallpapers screen, which is reached through the home screen's "my_img_creation"
 * button and shows pictures written into the "HD Wallpapers" folder before the screen starts. The
 * first test saves two single-colour PNGs and opens one thumbnail. It then works through the
 * options menu: Info, Set Wallpaper, Share and Delete, checking each result against the opened
 * file's colour. The second test puts a plain file where the folder should be and expects an empty
 * grid with the no-wallpapers text. Every action goes through AppHost and is followed by a waitFor
 * before any assert reads the screen.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import host.AppHost;
import host.HostWallpaperManager;
import unnamed.StorageHelper;
import unnamed.WallpaperStorage;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HD_MyWallpapersTest {
    private final AppHost host = new AppHost();

    /** Saves a 90x160 picture of one colour among the saved wallpapers. */
    public static File save(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        // eraseColor makes every pixel the given colour, so later asserts can compare any one
        // pixel of the set wallpaper, the shared stream or the decoded file without caring where
        // it sits.
        bitmap.eraseColor(color);
        File file = new File(StorageHelper.getDirectory("HD Wallpapers"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the colour read back after decoding equals the one written; a
            // lossy format could shift it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Which of the saved pictures this opens is not fixed, so callers read the opened file from
     * WallpaperStorage.wallpaperFile instead of assuming red or blue.
     */
    private void open() {
        host.click(host.byId("thumbnail"));
        host.waitFor(500);
    }

    /**
     * The options menu opens from the save_wall button, and its entries are then picked by their
     * visible text.
     */
    private void option(String name) {
        host.click(host.byId("save_wall"));
        host.click(host.byText(name));
        host.waitFor(600);
    }

    @Test
    public void showsTheSavedPicturesAndSetsSharesAndDeletesOne() throws Exception {
        save("orsrca.png", Color.RED);
        save("orsrcb.png", Color.BLUE);
        host.start(HD_HomeActivity.class);
        host.click(host.byId("my_img_creation"));
        host.waitFor(600);
        HD_MyWallpapers grid = (HD_MyWallpapers) host.current();
        // Two files in the folder give two grid items, so the grid lists every saved picture and
        // nothing else.
        assertEquals(2, grid.adapter.getItemCount());

        open();
        File shown = WallpaperStorage.wallpaperFile;
        // The opened file's top-left colour becomes the reference for the set and share checks
        // that follow.
        int color = BitmapFactory.decodeFile(shown.getPath()).getPixel(0, 0);
        option("Info");
        // A one-colour 90x160 PNG is smaller than one KB, so the info dialog shows its size as 0
        // KB.
        assertTrue(host.texts().contains("0 KB"));
        host.back();
        option("Set Wallpaper");
        host.click(host.byText("Both"));
        host.waitFor(300);
        // Pixel (45, 80) is the centre of the 90x160 picture; both the home and the lock bitmap
        // must carry the opened picture's colour after choosing Both.
        assertEquals(color, HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM).getPixel(45, 80));
        assertEquals(color, HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK).getPixel(45, 80));
        assertTrue(host.texts().contains("toast: Wallpaper set"));

        open();
        option("Share");
        // The share intent is the last one the screen sent outside the app, so the newest entry of
        // host.outside is taken.
        Intent share = host.outside.get(host.outside.size() - 1);
        try (InputStream in = host.app.getContentResolver().openInputStream((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertEquals(color, BitmapFactory.decodeStream(in).getPixel(0, 0));
        }

        option("Delete");
        host.click(host.byId("btn_discard"));
        host.waitFor(600);
        assertFalse(shown.exists());
        assertTrue(host.texts().contains("toast: File Deleted"));
        // The same grid object now counts 1, so deleting updates the adapter of the already open
        // list rather than only the file on disk.
        assertEquals(1, grid.adapter.getItemCount());
    }

    @Test
    public void aFolderThatCannotBeListedShowsNoWallpapers() throws Exception {
        // A file stands where the folder would be, so it can't be made or listed.
        File folder = StorageHelper.getDirectory("HD Wallpapers");
        // delete returns true only if the folder exists and is empty, so this test relies on
        // nothing having been saved into it beforehand.
        assertTrue(folder.delete());
        assertTrue(folder.createNewFile());
        host.start(HD_HomeActivity.class);
        host.click(host.byId("my_img_creation"));
        host.waitFor(600);
        HD_MyWallpapers grid = (HD_MyWallpapers) host.current();
        // A folder that cannot be listed must give an empty adapter rather than an exception.
        assertEquals(0, grid.adapter.getItemCount());
        assertTrue(host.texts().contains(host.app.getString(com.dalnenex.caller.tune.app.download.ringtones.callertune.R.string.no_wallpapers)));
    }
}
