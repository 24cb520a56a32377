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
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.TnvNewUI.DemoFirstPlayerActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

import unnamed.NotificationData;
import unnamed.PushMessage;

/**
 * Turns each incoming push message into a posted notification, optionally with a downloaded big
 * picture.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public int notificationCount = 0;

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void d(PushMessage message) {
        // Builds the notification and data map from the raw bundle only when they are not already
        // set.
        if (message.notification == null && NotificationData.hasNotification(message.bundle)) {
            message.notification = new PushMessage.Notification(new NotificationData(message.bundle));
        }
        PushMessage.Notification notification = message.notification;
        if (message.data == null) {
            BaseBundle bundle = message.bundle;
            ArrayMap arrayMap = new ArrayMap();
            for (String str : bundle.keySet()) {
                Object obj = bundle.get(str);
                if (obj instanceof String) {
                    String str2 = (String) obj;
                    // Copies only String values, and skips keys used by the messaging transport:
                    // the "google." and "gcm." prefixes, "from", "message_type" and
                    // "collapse_key".
                    if (!str.startsWith("google.") && !str.startsWith("gcm.") && !str.equals("from") && !str.equals("message_type") && !str.equals("collapse_key")) {
                        arrayMap.put(str, str2);
                    }
                }
            }
            message.data = arrayMap;
        }
        Map data = message.data;
        Log.e("DT_TNV_LOG", "" + message.bundle.getString("from"));
        Bundle extras = new Bundle();
        extras.putString("picture", (String) data.get("picture"));
        Intent intent = new Intent(this, DemoFirstPlayerActivity.class);
        intent.putExtras(extras);
        intent.setFlags(603979776);
        intent.putExtra("notificationname", notification.title);
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 67108864);
        // The counter grows on every message and is shown as the notification number. It is an
        // instance field starting at 0, so a recreated service starts counting again.
        NotificationCompat.Builder smallIcon = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id)).setContentTitle(notification.title).setContentText(notification.body).setAutoCancel(true).setSound(RingtoneManager.getDefaultUri(2)).setContentIntent(activity).setContentInfo("Hello").setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification)).setColor(getResources().getColor(R.color.colorAccent)).setLights(Color.RED, 1000, 300).setDefaults(2).setNumber(++this.notificationCount).setSmallIcon(R.drawable.ic_notification);
        try {
            // The picture is downloaded on this thread. An IOException only drops the big-picture
            // style, and the plain notification is still posted.
            String str3 = (String) data.get("picture");
            if (str3 != null && !"".equals(str3)) {
                Bitmap decodeStream = BitmapFactory.decodeStream(new URL(str3).openConnection().getInputStream());
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                bigPictureStyle.bigPicture(decodeStream);
                bigPictureStyle.setSummaryText(notification.body);
                smallIcon.setStyle(bigPictureStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. The channel id matches the one given to the builder
        // above, so the notification lands in this channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", 3);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, smallIcon.build());
    }

    @Override // com.google.firebase.messaging.FirebaseMessagingService
    public final void e(String str) {
        getSharedPreferences("_", 0).edit().putString("fb", str).apply();
    }
}
