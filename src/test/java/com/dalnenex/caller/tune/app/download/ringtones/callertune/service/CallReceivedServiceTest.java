/*
 * Checks that a created CallReceivedService answers a start carrying a number extra with
 * START_STICKY and has registered its "my_service" notification channel.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallReceivedServiceTest {
    @Test
    public void startingMakesItsChannelAndAsksToBeRestarted() {
        CallReceivedService service = Robolectric.buildService(CallReceivedService.class).create().get();
        // Flags 0 and start id 1, the same values AppHost passes for every start.
        int mode = service.onStartCommand(new Intent().putExtra("number", "5550100"), 0, 1);

        assertEquals(Service.START_STICKY, mode);
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannel("my_service"));
    }
}
