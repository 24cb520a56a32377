/*
 * Exercises the crop screen on a 1600x900 landscape picture, split red and blue at x = 800, that
 * is written to a temporary folder and passed in through the "path" extra. choose starts the
 * screen, taps ivDone and picks a target. The tests then read the result from
 * HostWallpaperManager: the crop size and placement, the same bitmap for both screens, and an
 * unreadable path that sets nothing and keeps the screen open.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import host.AppHost;
import host.HostWallpaperManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class New_CropWallpaperActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final AppHost host = new AppHost();

    /** A 1600x900 picture: red left half, blue right half. */
    private String picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1600, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 800 to 1599 are overwritten with blue, so the picture's colour changes exactly
        // at its horizontal centre.
        for (int x = 800; x < 1600; x++) {
            for (int y = 0; y < 900; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        File file = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void choose(String path, String option) {
        // The image path reaches the screen only through the "path" extra; ivDone opens the choice
        // of home, lock or both.
        host.start(New_CropWallpaperActivity.class, "path", path);
        host.click(host.byId("ivDone"));
        host.click(host.byText(option));
        host.waitFor(200);
    }

    @Test
    public void cropsToNineBySixteenAndSetsTheHomeScreen() throws Exception {
        choose(picture(), "Home Screen");

        Bitmap home = HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM);
        // The crop keeps the full height and takes a 9:16 width: 900 * 9 / 16 = 506.25, kept as
        // 506.
        assertEquals(506, home.getWidth());
        assertEquals(900, home.getHeight());
        // The crop window is centred: its left half is red, its right half blue.
        assertEquals(Color.RED, home.getPixel(10, 450));
        // Centred, the 506-wide window starts at (1600 - 506) / 2 = 547, so x 10 maps to 557 (red)
        // and x 495 maps to 1042 (blue).
        assertEquals(Color.BLUE, home.getPixel(495, 450));
        assertNull(HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        assertTrue(host.texts().contains("toast: Wallpaper set successfully"));
        // After a successful set the screen finishes, so no activity is current.
        assertNull(host.current());
    }

    @Test
    public void bothSetsHomeAndLockScreen() throws Exception {
        choose(picture(), "Both");

        // assertSame checks that both screens get one and the same Bitmap object, not two copies.
        assertSame(HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM), HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK));
        assertEquals(900, HostWallpaperManager.bitmap(WallpaperManager.FLAG_LOCK).getHeight());
    }

    @Test
    public void unreadablePathShowsTheErrorAndStays() throws Exception {
        choose(folder.getRoot() + "/missing.png", "Lock Screen");

        // sets() counts wallpaper calls; zero means a decode failure stops before any wallpaper is
        // touched.
        assertEquals(0, HostWallpaperManager.sets());
        assertTrue(host.texts().contains("toast: Unable to set wallpaper"));
        // On failure the screen shows the error toast and stays open so the user can try again.
        assertFalse(host.current().isFinishing());
    }
}
