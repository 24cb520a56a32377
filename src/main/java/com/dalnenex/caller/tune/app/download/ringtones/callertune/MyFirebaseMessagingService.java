/*
 * Builds and posts a local notification for each push message that carries a notification payload,
 * and saves each new messaging token to shared preferences. onMessageReceived takes the title,
 * body and an optional "picture" URL, wraps them in an intent for DemoFirstPlayerActivity,
 * downloads the picture when one is given, makes sure the channel exists on Android 8.0 and later,
 * then posts under one fixed id. The only state kept between messages is notificationCount.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * Turns each incoming push message that has a notification part into a posted notification,
 * optionally with a downloaded big picture.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Incremented before each post and shown as the notification's number, so the first message
     * shows 1 and the second 2 while this service instance lives; it is not persisted.
     */
    public int notificationCount = 0;

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // Data-only messages return here without posting anything.
        if (notification == null) {
            return;
        }
        Map data = message.getData();
        Log.e("DT_TNV_LOG", "" + message.getFrom());
        Bundle extras = new Bundle();
        // The "picture" value is passed on as an extra even when the message has none, in which
        // case the extra holds null.
        extras.putString("picture", (String) data.get("picture"));
        Intent intent = new Intent(this, DemoFirstPlayerActivity.class);
        intent.putExtras(extras);
        // CLEAR_TOP with SINGLE_TOP makes a running DemoFirstPlayerActivity at the top of its task
        // receive the intent instead of a new copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationname", notification.getTitle());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        // On Android 8.0 and later the channel's sound, light and vibration settings apply instead
        // of the ones set here; the builder's values only take effect on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id)).setContentTitle(notification.getTitle()).setContentText(notification.getBody()).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(pendingIntent).setContentInfo("Hello").setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification)).setColor(getResources().getColor(R.color.colorAccent)).setLights(Color.RED, 1000, 300).setDefaults(NotificationCompat.DEFAULT_VIBRATE).setNumber(++this.notificationCount).setSmallIcon(R.drawable.ic_notification);
        try {
            String picture = (String) data.get("picture");
            if (picture != null && !"".equals(picture)) {
                // Blocks until the image has downloaded; any IOException, including a malformed
                // URL, is caught below and the notification is then posted without the big
                // picture.
                Bitmap bitmap = BitmapFactory.decodeStream(new URL(picture).openConnection().getInputStream());
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(bitmap);
                bigPictureStyle.setSummaryText(notification.getBody());
                builder.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs for every message; creating a channel whose id already exists does not add a
            // second one. The builder already names this id, and on these versions the channel has
            // to exist before notify.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Because the id is always 0, each new message replaces the previous notification instead
        // of adding another.
        notificationManager.notify(0, builder.build());
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void onNewToken(String token) {
        // apply writes in the background; each new token overwrites the "fb" key in the "_"
        // preferences file.
        getSharedPreferences("_", Context.MODE_PRIVATE).edit().putString("fb", token).apply();
    }
}
