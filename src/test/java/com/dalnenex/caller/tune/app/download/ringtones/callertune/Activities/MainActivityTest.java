/*
 * Walks the home screen as a user would and checks it against Android's connectivity services,
 * which Robolectric shadows. The first test reads the tile labels and their target screens as two
 * parallel arrays, opens each screen in turn and returns, then follows the exit dialog. The second
 * test starts offline, checks the internet dialog and its settings shortcut, then turns on mobile
 * data and sends the connectivity broadcast that should close the dialog. AppHost keeps the
 * activity stack, the intents sent to other apps (outside) and the visible texts that these checks
 * read.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.Settings;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.MyWorkActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Mp3Cutter.Mp3CutterActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.MyNameRingtone.Activitie.Neev_CreateRingtone;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash.ExitActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.HD_HomeActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.billinginapp.Billing_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void eachTileOpensItsScreenAndBackAsksToExit() {
        // Index i in tiles must match index i in screens; adding a tile means adding its screen at
        // the same position.
        String[] tiles = {"MP3 Cutter", "Record", "Name Ringtone", "HD Wallpapers", "My Work", "Featured", "Settings", "Remove Ads"};
        Class<?>[] screens = {Mp3CutterActivity.class, RecordFragment.class, Neev_CreateRingtone.class, HD_HomeActivity.class,
                MyWorkActivity.class, Main2Activity.class, com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.Settings.class,
                Billing_MainActivity.class};
        host.start(MainActivity.class);
        // Starting home creates the edit folder under Downloads and, as its first outside intent,
        // asks for the permission to write system settings.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myringtone/edit").isDirectory());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, host.outside.get(0).getAction());
        for (int i = 0; i < tiles.length; i++) {
            host.click(host.byText(tiles[i]));
            // The tile label is the failure message, so a failing run names the tile whose screen
            // was wrong.
            assertEquals(tiles[i], screens[i], host.current().getClass());
            // Back must return to home each time, or the next byText lookup would search the wrong
            // screen.
            host.back();
        }

        // Back on home opens ExitActivity. "No" must return to home, and "Yes" must finish every
        // activity.
        host.back();
        assertEquals(ExitActivity.class, host.current().getClass());
        host.click(host.byText("No"));
        assertEquals(MainActivity.class, host.current().getClass());
        host.back();
        host.click(host.byText("Yes"));
        assertTrue(host.stack.isEmpty());
    }

    @Test
    public void offlineShowsTheInternetDialogUntilTheConnectionIsBack() {
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // A null active network is how the activity sees the device as offline at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity home = (MainActivity) host.start(MainActivity.class);

        assertTrue(home.dialog.isShowing());
        assertTrue(host.texts().contains("toast: Please Connect to Internet.."));
        host.click(host.byText("Turn on Internet"));
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());

        // Mobile is made connected and Wi-Fi disconnected, and the active network is then set to
        // mobile, so any online check the activity makes finds a connection.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        // The dialog closes only from the broadcast receiver, and settle runs the queued work that
        // the broadcast starts.
        host.app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        assertFalse(home.dialog.isShowing());
    }
}
