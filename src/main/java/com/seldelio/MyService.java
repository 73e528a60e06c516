/*
 * A started service that keeps an ongoing notification posted for as long as it runs.
 * onStartCommand creates the channel through MyReceiver.createChannel and posts the notification
 * from CustomActivity's static ServiceTitle and ServiceContent. onDestroy cancels that
 * notification by the same fixed id.
 */
package com.seldelio;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

/**
 * The game's checker service (CustomActivity.StartCheckerService): while it runs, an ongoing
 * notification shows CustomActivity.ServiceTitle and ServiceContent.
 */
public class MyService extends Service {
    static final int NOTIFICATION_ID = 1;
    static final String CHANNEL_ID = "game_checker";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The channel takes ServiceTitle as it is on the first start. Later starts keep that first
        // name, since createChannel skips channels that already exist.
        MyReceiver.createChannel(manager, CHANNEL_ID, CustomActivity.ServiceTitle);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon != 0 ? getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(CustomActivity.ServiceTitle)
                .setContentText(CustomActivity.ServiceContent)
                .setOngoing(true)
                .build());
        // Each start re-posts under NOTIFICATION_ID, replacing the notification rather than
        // stacking it. START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service is only started.
        return null;
    }
}
