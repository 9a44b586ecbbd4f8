// Stand-in for the game SDK's push service and delivery, which can't be had here: a message is an
// intent with the extras "title" and "body" that starts the service; it shows it and stops.
package com.game.sdk.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class MobFirebaseMessagingService extends Service {
    private static final String CHANNEL = "push";
    private static int lastId;

    public abstract int getDrawableSmall(Context context);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(++lastId, new Notification.Builder(this, CHANNEL)
                .setSmallIcon(getDrawableSmall(this))
                .setContentTitle(intent.getStringExtra("title"))
                .setContentText(intent.getStringExtra("body"))
                .build());
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
