/*
 * Checks that each settings row either opens its in-app screen, hands an intent to the system, or
 * first asks for the permissions it needs. The helpers return to settings after every row so the
 * next one starts from the same screen. The last test checks that a saved language choice is
 * applied when the screen is created.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.FeedBackActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Favourite.NewFavouriteActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.RecodingTone.RecordFragment;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoCatSongActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_LiveWallpaperActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Wallpapers.activities.New_WallpaperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsActivityTest {
    private final AppHost host = new AppHost();

    /**
     * Taps a row, notes which screen came up, and goes back, so several rows can be checked in
     * turn from settings.
     */
    private Class<?> opened(String row) {
        host.click(host.byText(row));
        Class<?> screen = host.current().getClass();
        host.back();
        return screen;
    }

    /**
     * Reports the latest intent sent outside the app as its action, followed by either the
     * target's short class name or its data. A chooser has neither, so string concatenation prints
     * "null".
     */
    private String outside(String row) {
        host.click(host.byText(row));
        Intent intent = host.outside.get(host.outside.size() - 1);
        return intent.getAction() + " " + (intent.getComponent() != null ? intent.getComponent().getShortClassName() : intent.getDataString());
    }

    @Test
    public void eachRowOpensItsScreenOrPageAndTheVersionShows() {
        host.start(SettingsActivity.class);
        assertTrue(host.texts().contains("1.0"));
        assertEquals(New_WallpaperActivity.class, opened("Wallpapers"));
        assertEquals(New_LiveWallpaperActivity.class, opened("Live Wallpapers"));
        assertEquals(NewFavouriteActivity.class, opened("Favourite"));
        assertEquals(FeedBackActivity.class, opened("Feedback"));
        assertEquals(LanguageActivity.class, opened("Language"));
        assertEquals(CreateRingtone_Activity.class, opened("My name ringtone"));
        assertEquals("android.intent.action.VIEW market://details?id=" + host.app.getPackageName(), outside("Rate"));
        assertEquals("android.intent.action.VIEW https://privacy-policy.example/", outside("Privacy Policy"));
        // Share wraps its intent in a chooser, so only the chooser action shows here.
        assertEquals("android.intent.action.CHOOSER null", outside("Share"));
    }

    @Test
    public void rowsThatNeedPermissionsAskThenOpenTheirScreenOnceGranted() {
        host.start(SettingsActivity.class);
        host.click(host.byText("Record a voice"));
        host.grant(false, "RECORD_AUDIO", "READ_MEDIA_AUDIO");
        assertTrue(host.texts().contains("Permission Denied"));
        host.click(host.byText("Cancel"));

        host.click(host.byText("Record a voice"));
        host.grant(true, "RECORD_AUDIO", "READ_MEDIA_AUDIO");
        assertEquals(RecordFragment.class, host.current().getClass());
        host.back();
        host.click(host.byText("My Creation"));
        host.grant(true, "POST_NOTIFICATIONS");
        assertEquals(MyWorkActivity.class, host.current().getClass());
        host.back();
        host.click(host.byText("Ringtones"));
        host.grant(true, "READ_CONTACTS", "WRITE_CONTACTS", "ACCESS_COARSE_LOCATION");
        assertEquals(DemoCatSongActivity.class, host.current().getClass());
    }

    @Test
    public void ringtonesOpensWithoutAskingAgainOnceWhatItAskedIsGranted() {
        host.start(SettingsActivity.class);
        host.click(host.byText("Ringtones"));
        // Grants exactly what the Ringtones row last asked for. The second tap must then open
        // straight away, without a new request.
        host.grant(true, shadowOf(host.current()).getLastRequestedPermission().requestedPermissions);
        host.back();
        host.click(host.byText("Ringtones"));
        assertEquals(DemoCatSongActivity.class, host.current().getClass());
    }

    @Test
    public void theChosenLanguageIsApplied() {
        // The choice must be stored before the screen starts, because the language is read when it
        // is created. Mode 0 is MODE_PRIVATE.
        host.app.getSharedPreferences("language_change", 0).edit().putString("check_language", "hi").commit();
        SettingsActivity settings = (SettingsActivity) host.start(SettingsActivity.class);
        assertEquals("hi", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
