/*
 * Checks, through AppHost, that AutoChangeActivity's switch sets the home wallpaper from the saved
 * pictures in turn, at the interval picked in the date_choose list, and stops once switched off.
 * It also checks that with only one saved picture the switch refuses to turn on. Time passes on
 * the main looper's virtual clock, and each step ends in settle so the services and activities the
 * app starts are followed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.dailywallpaper;

import static com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_MyWallpapersTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import host.AppHost;
import host.HostWallpaperManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoChangeActivityTest {
    private final AppHost host = new AppHost();

    private int home() {
        return HostWallpaperManager.bitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0);
    }

    /**
     * Advances the main looper's clock by whole minutes, running every delayed message due in that
     * span, then settles so any starts and stops are followed.
     */
    private void minutesPass(int minutes) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
        host.settle();
    }

    @Test
    public void changesTheWallpaperAtTheChosenIntervalUntilTurnedOff() throws Exception {
        save("orsrca.png", Color.RED);
        save("orsrcb.png", Color.BLUE);
        host.start(AutoChangeActivity.class);
        host.click(host.byId("date_choose"));
        host.click(host.byText("5 Minutes"));
        assertTrue(host.texts().contains("5 Minutes"));

        host.click(host.byId("simpleswitch"));
        assertEquals(Color.RED, home());
        // With a 5 minute interval, the first picture stays at minute 4 and the second replaces it
        // at minute 5.
        minutesPass(4);
        assertEquals(Color.RED, home());
        minutesPass(1);
        assertEquals(Color.BLUE, home());

        host.click(host.byId("simpleswitch"));
        // The count of wallpaper sets so far; ten more minutes after switching off must leave it
        // unchanged.
        int sets = HostWallpaperManager.sets();
        minutesPass(10);
        assertEquals(sets, HostWallpaperManager.sets());
    }

    @Test
    public void withOneSavedPictureTheSwitchTurnsBackOff() throws Exception {
        save("orsrca.png", Color.RED);
        host.start(AutoChangeActivity.class);

        // HostWallpaperManager is reset by the AppHost constructor, so zero sets here means the
        // single picture was never applied.
        host.click(host.byId("simpleswitch"));
        assertFalse(((Switch) host.byId("simpleswitch")).isChecked());
        assertTrue(host.services.isEmpty());
        assertEquals(0, HostWallpaperManager.sets());
    }
}
