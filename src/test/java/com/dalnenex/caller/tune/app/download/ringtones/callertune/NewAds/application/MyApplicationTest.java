/*
 * Checks that the remote-config completion listener copies the banner unit id into AdManager and
 * marks remote config as initialised, even when every other key, click counts included, comes back
 * as an empty string.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.NewAds.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdManager;
import unnamed.ConfigStore;
import unnamed.RemoteConfigCompleteListener;
import unnamed.Task;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @After
    public void adsOff() {
        // AdManager's fields are static, so they are reset after each test to keep one test's ids
        // and flags out of the next.
        AdManager.adsEnabled = false;
        AdManager.bannerId = "";
        AdManager.remoteConfigInitialized = false;
    }

    @Test
    public void aRemoteConfigWithoutClickCountsStillSetsTheAdIds() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        application.remoteConfig = new ConfigStore() {
            @Override
            public boolean isAdsEnabled() {
                return true;
            }

            @Override
            public String getString(String key) {
                return key.equals("Google_Banner") ? "banner-unit" : "";
            }
        };
        // Calling onComplete directly with an already completed task drives the listener without
        // any fetch.
        new RemoteConfigCompleteListener(application).onComplete(Task.completed(true));

        assertEquals("banner-unit", AdManager.bannerId);
        assertTrue(AdManager.remoteConfigInitialized);
    }
}
