/*
 * Checks where the splash screen leads, depending on whether storage permissions are already
 * granted. Without them it opens PermissionActivity, which stays while the user denies and opens
 * home once both are granted. With them granted up front, it goes straight to home after the
 * splash delay.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class SpleshActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void withoutStorageThePermissionScreenAsksThenOpensHome() {
        host.start(SpleshActivity.class);
        host.waitFor(300);
        // After 300 ms, the ads configuration has not been marked as loaded.
        assertFalse(AppState.adsConfigLoaded);
        assertEquals(PermissionActivity.class, host.current().getClass());

        host.click(host.byText("Allow"));
        // A denial leaves the permission screen in place, so "Allow" can be pressed again.
        host.grant(false, "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE");
        assertEquals(PermissionActivity.class, host.current().getClass());

        host.click(host.byText("Allow"));
        host.grant(true, "READ_EXTERNAL_STORAGE", "WRITE_EXTERNAL_STORAGE");
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void withStorageGrantedItGoesStraightHome() {
        // Both storage permissions are granted before start, so the permission screen is skipped.
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        host.start(SpleshActivity.class);
        host.waitFor(300);
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
