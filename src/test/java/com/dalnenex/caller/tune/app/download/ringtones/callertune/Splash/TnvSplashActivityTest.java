/*
 * Launches the app by its launcher intent against ContentServer and follows the splash screen's
 * routing. The routing depends on three booleans in the "language_change" preferences:
 * checkPrivacyPolicy, checkStartIntro and checkkk. A first run goes through consent, intro,
 * billing and language screens to home, setting all three plus check_language. With all three set,
 * the splash waits out its timer and goes home; offline it moves on after about two seconds; back
 * ends the app.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.IntroActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.Blling.BillingActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class TnvSplashActivityTest {
    private final AppHost host = new AppHost();
    /**
     * Opened before launch so tests can seed flags first and read what the screens stored
     * afterwards.
     */
    private final SharedPreferences prefs = host.app.getSharedPreferences("language_change", Context.MODE_PRIVATE);

    @Before
    public void server() throws Exception {
        ContentServer.start();
    }

    @After
    public void stop() {
        ContentServer.stop();
    }

    private void launch() {
        host.start(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
    }

    @Test
    public void firstRunGoesFromTheConsentThroughIntroPlansAndLanguageToHome() {
        launch();
        // Continue before ticking BtnCheck leaves the splash in place; only after the tick does it
        // lead on to the intro.
        host.click(host.byId("actionContinue"));
        assertTrue(host.current() instanceof TnvSplashActivity);

        host.click(host.byId("BtnCheck"));
        host.click(host.byId("actionContinue"));
        assertTrue(host.current() instanceof IntroActivity);
        host.click(host.byId("btnStart"));
        assertTrue(host.current() instanceof BillingActivity);
        host.click(host.byId("img_close1"));
        assertTrue(host.current() instanceof LanguageActivity);
        host.click(host.byText("Español"));
        host.click(host.byId("ivDone"));
        assertTrue(host.current() instanceof DemoFirstPlayerActivity);
        // Choosing Español stores "es" as check_language.
        assertEquals("es", prefs.getString("check_language", ""));
        assertTrue(prefs.getBoolean("checkPrivacyPolicy", false) && prefs.getBoolean("checkStartIntro", false) && prefs.getBoolean("checkkk", false));
    }

    @Test
    public void aSecondStartGoesStraightHomeWhenTheSplashTimeIsUp() {
        prefs.edit().putBoolean("checkPrivacyPolicy", true).putBoolean("checkStartIntro", true).putBoolean("checkkk", true).commit();
        launch();
        // With consent already recorded, the consent panel is hidden from the start.
        assertEquals(View.GONE, host.current().findViewById(com.dalnenex.caller.tune.app.download.ringtones.callertune.R.id.PrivacyContainer).getVisibility());
        // The switch falls between 3700 and 4100 ms after launch: still the splash at the first
        // check, home after another 400 ms.
        host.waitFor(3700);
        assertTrue(host.current() instanceof TnvSplashActivity);
        host.waitFor(400);
        assertTrue(host.current() instanceof DemoFirstPlayerActivity);
    }

    @Test
    public void offlineTheSplashGoesOnAfterTwoSeconds() {
        // With only checkStartIntro set, the offline splash skips consent and intro and lands on
        // the language screen between 1900 and 2100 ms.
        prefs.edit().putBoolean("checkStartIntro", true).commit();
        host.network(false);
        launch();
        host.waitFor(1900);
        assertTrue(host.current() instanceof TnvSplashActivity);
        host.waitFor(200);
        assertTrue(host.current() instanceof LanguageActivity);
    }

    @Test
    public void backOnTheSplashEndsTheApp() {
        launch();
        host.back();
        assertNull(host.current());
    }
}
