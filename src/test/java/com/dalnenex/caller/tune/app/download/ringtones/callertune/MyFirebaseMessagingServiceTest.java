/*
 * Delivers pushes to the messaging service and checks what it posts. A push with a title and body
 * becomes a notification that opens the home player screen, carrying the title. A push without
 * them posts nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.HostPush;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final AppHost host = new AppHost();

    @Test
    public void aPushBecomesANotificationThatOpensHome() throws Exception {
        HostPush.deliver(new Intent(host.app, MyFirebaseMessagingService.class)
                .putExtra("title", "New tunes").putExtra("body", "Fresh ringtones are in"));
        Notification notification = HostPush.shown(host.app).get(0);
        assertEquals("New tunes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Fresh ringtones are in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // settle() lets the activity started from the tapped notification come up before it is
        // checked.
        HostPush.tap(notification);
        host.settle();
        assertTrue(host.current() instanceof DemoFirstPlayerActivity);
        assertEquals("New tunes", host.current().getIntent().getStringExtra("notificationname"));
    }

    @Test
    public void aDataOnlyPushPostsNothing() throws Exception {
        // Only a "picture" extra, with no title or body.
        HostPush.deliver(new Intent(host.app, MyFirebaseMessagingService.class).putExtra("picture", ""));
        assertTrue(HostPush.shown(host.app).isEmpty());
    }
}
