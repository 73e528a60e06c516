/*
 * Turns a broadcast that carries a JSON "json" extra into a notification that opens CustomActivity
 * when tapped. onReceive reads the message and numeric id from the extra and makes sure the
 * channel exists through createChannel. It then posts the notification under that id.
 * createChannel is shared: MyService calls it too before posting its own notification on a
 * different channel.
 */
package com.seldelio;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

/**
 * The game's scheduled local notification (CustomActivity.ScheduleLocalNotification): shows the
 * message of the alarm's "json" extra, and opens the game when tapped.
 */
public class MyReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "game_notifications";

    @Override
    public void onReceive(Context context, Intent intent) {
        String json = intent.getStringExtra("json");
        // A broadcast without the extra is dropped before anything is posted.
        if (json == null) return;
        String message;
        int id;
        // Unparsable JSON also ends the broadcast silently. Missing keys do not fail: they fall
        // back to defaults, so a notification still posts, under id 0 when notificationId is
        // absent.
        try {
            JSONObject notification = new JSONObject(json);
            message = notification.optString("message");
            id = notification.optInt("notificationId");
        } catch (Exception e) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8 and later a notification posted to a channel that does not exist is not
        // shown, so the channel is made first. It is named after the app's label.
        createChannel(manager, CHANNEL_ID, context.getApplicationInfo().loadLabel(context.getPackageManager()));
        Intent open = new Intent(context, CustomActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The notification id doubles as the PendingIntent request code, so notifications with
        // different ids keep separate pending intents. FLAG_UPDATE_CURRENT refreshes the one that
        // shares an id. FLAG_IMMUTABLE states the mutability that newer Android versions require.
        PendingIntent content = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Posting with an id already shown replaces that notification instead of adding one. The
        // icon falls back to a system icon when the app declares none (0), and auto-cancel removes
        // the notification once it is tapped.
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(message)
                .setContentIntent(content)
                .setAutoCancel(true)
                .build());
    }

    static void createChannel(NotificationManager manager, String id, CharSequence name) {
        // Channels exist only from API 26. An existing channel is left as it is, so a later call
        // with another name or importance does not change it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(id) == null) {
            manager.createNotificationChannel(new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
