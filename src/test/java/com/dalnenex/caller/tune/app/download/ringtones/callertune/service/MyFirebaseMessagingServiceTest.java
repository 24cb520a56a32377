/*
 * Delivers push messages to MyFirebaseMessagingService through HostPush and checks the
 * notification it posts. The title and body become the notification's title and text. A picture
 * field, with ContentServer running, is fetched once and shown as a big picture. Tapping opens
 * MainActivity carrying the title, and a message with only an empty picture field posts nothing.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.content.Intent;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import host.HostPush;
import standin.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final AppHost host = new AppHost();

    /**
     * Stopping the server after each test keeps it from serving the next one.
     */
    @After
    public void stop() {
        ContentServer.stop();
    }

    /**
     * Fields come as name, value pairs; an odd count throws at the last name. Returns the first
     * notification shown and fails if none was posted.
     */
    private Notification push(String... fields) throws Exception {
        Intent message = new Intent(host.app, MyFirebaseMessagingService.class);
        for (int i = 0; i < fields.length; i += 2) {
            message.putExtra(fields[i], fields[i + 1]);
        }
        HostPush.deliver(message);
        return HostPush.shown(host.app).get(0);
    }

    @Test
    public void aMessageBecomesANotificationThatOpensHome() throws Exception {
        Notification notification = push("title", "New tones", "body", "Ten new caller tunes");
        assertEquals("New tones", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ten new caller tunes", notification.extras.getString(Notification.EXTRA_TEXT));
        // A message without a picture field gets no big picture.
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));

        HostPush.tap(notification);
        // settle lets the start that the tap caused be followed onto the stack.
        host.settle();
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("New tones", host.current().getIntent().getStringExtra("notificationname"));
    }

    @Test
    public void aPictureOnTheServerIsShownBig() throws Exception {
        ContentServer.start();
        Notification notification = push("title", "Wallpapers", "body", "Fresh HD wallpapers",
                "picture", "https://www.thevidmix.com/third_party_service/banners/callertune.png");
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // Exactly one request reached the server, so the picture was fetched once.
        assertEquals(1, ContentServer.requests.size());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() throws Exception {
        HostPush.deliver(new Intent(host.app, MyFirebaseMessagingService.class).putExtra("picture", ""));
        assertTrue(HostPush.shown(host.app).isEmpty());
    }
}
