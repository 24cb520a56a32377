/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is saved to private
 * shared preferences under key "fb". Each incoming message that has a notification part becomes a
 * system notification whose tap opens MainActivity, carrying the title and the data payload's
 * "picture" value. If that picture is a URL, the image is downloaded and shown in big-picture
 * style. On Android O and later the channel is created before posting, and every notification uses
 * id 0.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dalnenex.caller.tune.app.download.ringtones.callertune.Activities.MainActivity;
import com.dalnenex.caller.tune.app.download.ringtones.callertune.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * This class is used to receive the messages
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {


    /**
     * Per-instance counter shown as the notification number; it starts again at 0 when the service
     * object is recreated.
     */
    public int notificationCount = 0;

    @Override
    public void onNewToken(String token) {

        Log.e("newToken", "token refreshed");

        SharedPreferences sharedPreferences = getSharedPreferences("_", MODE_PRIVATE);
        // apply writes the token in the background without waiting for the result.
        sharedPreferences.edit().putString("fb", token).apply();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a notification part has no title or body to show, so nothing is posted.
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification == null) {
            return;
        }
        // The plain string extras, as the data payload
        Map<String, String> dataPart = remoteMessage.getData();

        Log.e("kkk", "" + remoteMessage.getFrom());

        Intent intent;
        PendingIntent pendingIntent = null;

        NotificationManager mNotificationManager;
        Bundle b = new Bundle();
        // When the payload has no "picture" key, get returns null and the extra holds null.
        b.putString("picture", dataPart.get("picture"));

        intent = new Intent(this, MainActivity.class);

        intent.putExtras(b);
        // If MainActivity is already on top, it receives the intent through onNewIntent instead of
        // a new instance being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationname", notification.getTitle());
        // Request code 0 is reused for every message. ONE_SHOT lets the intent be sent once, and
        // IMMUTABLE sets the explicit mutability flag that Android 12 and later require.
        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_notification))
                .setColor(getResources().getColor(R.color.colorAccent))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++notificationCount)
                .setSmallIcon(R.drawable.ic_notification);

        //Create BigStyleIllustration
        try {
            String picture = dataPart.get("picture");
            // A missing or empty picture skips the big-picture style and posts the plain
            // notification.
            if (picture != null && !"".equals(picture)) {
                URL url = new URL(picture);
                // The image is fetched on the calling thread before posting. A malformed URL
                // throws MalformedURLException, an IOException, so it is caught and the
                // notification still goes out without the picture.
                Bitmap image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
                        .setSummaryText(notification.getBody());
                notificationBuilder.setStyle(notificationStyle);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the id given to the builder above; on Android O and later a notification
            // is posted only to an existing channel.
            String channelId = getString(R.string.notification_channel_id);
            NotificationChannel mChannel = new NotificationChannel(
                    channelId,
                    "FCM",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            mChannel.setDescription("Firebase Cloud Messaging");
            mChannel.setShowBadge(true);
            mChannel.canShowBadge();
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(mChannel);
        }
        // Every message uses id 0, so each new notification replaces the one already shown instead
        // of adding another.
        mNotificationManager.notify(0, notificationBuilder.build());
    }
}
