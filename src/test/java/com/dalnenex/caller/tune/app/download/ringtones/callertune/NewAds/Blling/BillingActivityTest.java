/*
 * Drives the billing screen through AppHost with AdsConfig.billingScreenMode set to 10. It checks
 * that neither buy nor restore marks the app paid or puts ProxyBillingActivity on the stack. It
 * then checks where closing leads: the language screen on a first run, or the home screen once the
 * "checkkk" flag in the "language_change" preferences is set.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.Blling;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activity.LanguageActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.android.billingclient.api.ProxyBillingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import unnamed.AdsConfig;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void buyAndRestoreStayUnpaidAndCloseGoesOn() {
        AdsConfig.billingScreenMode = 10;
        host.start(BillingActivity.class);
        // The unpaid toast is already shown when the screen opens, before any click, and the
        // expected text keeps its trailing space.
        assertTrue(host.texts().contains("toast: Not purchase yet "));

        host.click(host.byId("txt_buy"));
        host.click(host.byId("txt_restore"));
        assertTrue(host.texts().contains("toast: Not purchase yet "));
        assertFalse(AppState.purchased);
        // No screen anywhere on the host's stack may be the billing library's proxy activity, so
        // neither button started a purchase flow.
        assertTrue(host.stack.stream().noneMatch(screen -> screen.get() instanceof ProxyBillingActivity));

        host.click(host.byId("img_close1"));
        assertTrue(host.current() instanceof LanguageActivity);
    }

    @Test
    public void closeGoesHomeOnceTheLanguageIsChosen() {
        AdsConfig.billingScreenMode = 10;
        // commit writes the flag synchronously, so it is stored before the screen starts and
        // checks it.
        host.app.getSharedPreferences("language_change", Context.MODE_PRIVATE).edit().putBoolean("checkkk", true).commit();
        host.start(BillingActivity.class);
        host.click(host.byId("txt_limited_version"));
        assertTrue(host.current() instanceof DemoFirstPlayerActivity);
    }
}
