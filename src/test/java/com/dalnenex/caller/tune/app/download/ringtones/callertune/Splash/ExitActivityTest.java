/*
 * Opens ExitActivity and checks that Rate sends an outside intent to this package's store page,
 * and that Yes finishes the screen, leaving none current.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {
    private final AppHost host = new AppHost();

    @Test
    public void rateOpensTheStorePageAndYesLeavesTheApp() {
        host.start(ExitActivity.class);

        host.click(host.byText("Rate"));
        // host.outside collects intents the host does not start itself, so the store link is read
        // from its first entry.
        assertEquals("market://details?id=" + host.app.getPackageName(), host.outside.get(0).getDataString());

        host.click(host.byText("Yes"));
        assertNull(host.current());
    }
}
