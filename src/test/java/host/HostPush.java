/*
 * Lets a test play the push sender and the user. deliver turns an intent's string extras into the
 * Bundle a RemoteMessage is built from and runs the named service through a ServiceController. It
 * reports any failure on the test's thread. shown and tap then read the NotificationManager shadow
 * and fire a notification's content intent.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host's push delivery (on a device, Google Play services' messaging): a message that the
 * app's server sent reaches the app's messaging service as Firebase hands it on. Its title and
 * body make the notification part, every other field is data (such as "picture"). The service is
 * created, onMessageReceived runs on a worker thread, and the service is destroyed again.
 */
public final class HostPush {
    private HostPush() {
    }

    /** Delivers the message to the service that the intent names; its string extras are the message's fields. */
    @SuppressWarnings("unchecked")
    public static void deliver(Intent message) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("from", "/topics/all");
        for (String key : message.getExtras() == null ? java.util.Collections.<String>emptySet() : message.getExtras().keySet()) {
            // A non-string extra is stored as null.
            String value = message.getStringExtra(key);
            if (key.equals("title") || key.equals("body")) {
                // RemoteMessage finds a notification part under gcm.n.e and the gcm.notification.
                // prefix, so getNotification() returns the title and body.
                bundle.putString("gcm.n.e", "1");
                bundle.putString("gcm.notification." + key, value);
            } else {
                bundle.putString(key, value);
            }
        }
        ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(
                (Class<? extends FirebaseMessagingService>) Class.forName(message.getComponent().getClassName())).create();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Runs off the test thread, so code that must not block the main thread works. join makes
        // deliver return only once handling is done. A failure is kept to be rethrown here, since
        // on its own it would end only the worker.
        Thread worker = new Thread(() -> {
            try {
                service.get().onMessageReceived(new RemoteMessage(bundle));
            } catch (Throwable e) {
                failure.set(e);
            }
        });
        worker.start();
        worker.join();
        // Destroyed before any failure is reported, so every delivery ends with onDestroy.
        service.destroy();
        if (failure.get() != null) {
            throw new AssertionError("the messaging service failed", failure.get());
        }
    }

    /** The notifications on show. */
    public static List<Notification> shown(Application app) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /** The user taps the notification: its content intent is sent. */
    public static void tap(Notification notification) throws PendingIntent.CanceledException {
        notification.contentIntent.send();
    }
}
