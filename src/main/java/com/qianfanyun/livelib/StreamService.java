/*
 * Posts an ongoing, low-importance notification and calls startForeground on every start command.
 * It does no other work and cannot be bound.
 */
package com.qianfanyun.livelib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * The foreground service that LiveStreamer starts before it streams the screen: it keeps the app in
 * the foreground, with an ongoing notification, while the screen is captured.
 */
public class StreamService extends Service {

    private static final String CHANNEL_ID = "screen_live";
    private static final int NOTIFICATION_ID = 998;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        // From Android 8 a notification needs a channel. Creating it again with the same id leaves
        // the existing channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "屏幕直播",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(getApplicationInfo().icon)
                .setContentTitle("屏幕直播中")
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // START_NOT_STICKY: if the system kills the service, it is not restarted on its own.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
