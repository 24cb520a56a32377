/*
 * A started, non-bound service that makes sure a default-importance notification channel named
 * "my_service" exists, both when it is created and on every start command. It logs when a start
 * intent carries a "number" extra and asks to be restarted after being killed.
 */
package com.dalnenex.caller.tune.app.download.ringtones.callertune.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

public class CallReceivedService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; clients can only start the service.
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        createServiceChannel();
        Log.e("TAG CallReceivedService", "CallReceivedService:: onCreate: ");

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("TAG CallReceivedService", "CallReceivedService:: onStartCommand: ");
        // Creating a channel whose id already exists does not add a second channel, so repeating
        // this on each start is harmless.
        createServiceChannel();
        if (intent != null) {
            if (intent.hasExtra("number")) {
                Log.e("TAG CallReceivedService", "CallReceivedService:: onStartCommand: intent != NULL");
            }
        }




        // START_STICKY lets the system recreate the service with a null intent, which is why the
        // intent is null-checked above.
        return START_STICKY;
    }

    public final void createServiceChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                    .createNotificationChannel(new NotificationChannel("my_service", "My Background Service",
                            NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();

    }
}
