/*
 * Static helpers start and stop the service. Each start posts an ongoing notification on a
 * minimum-importance channel and moves the service into the foreground. START_STICKY asks the
 * system to restart the service if its process is killed. No binding is offered.
 */
package com.keeplife;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import cn.sylato.xega.R;

/**
 * Keeps the app's process in the foreground while all its screens are in the background and the
 * user chose keep-alive push; stopped as soon as a screen comes back.
 */
public class FrontService extends Service {
    private static final String TAG = "FrontService";
    private static final String CHANNEL_ID = "keep_live";
    private static final int NOTIFICATION_ID = 1001;

    public static void startFrontService(Context context) {
        Intent intent = new Intent(context, FrontService.class);
        try {
            // From Android 8, a background app must use startForegroundService, and the service
            // must then call startForeground promptly; onStartCommand does this on every start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "startFrontService: " + e.getMessage());
        }
    }

    public static void stopFrontService(Context context) {
        context.stopService(new Intent(context, FrontService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel with an id that already exists does not add a second channel, so
            // repeating it on every start is allowed.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.icon).setContentTitle(getString(R.string.app_name)).setOngoing(true);
        // The id is the same every time, so repeated starts replace one notification instead of
        // stacking new ones.
        startForeground(NOTIFICATION_ID, builder.build());
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
