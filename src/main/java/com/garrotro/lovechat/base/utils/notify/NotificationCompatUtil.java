package com.garrotro.lovechat.base.utils.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Thin wrapper over the system notification manager: channels, cancel one, cancel all.
 */
public class NotificationCompatUtil {

    /**
     * Creates the channel on Android 8+; an existing channel with the same id is left as it is.
     */
    public static void createChannel(Context context, String channelId, String channelName, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelName, importance));
            }
        }
    }

    public static void cancel(Context context, int notifyId) {
        NotificationManagerCompat.from(context).cancel(notifyId);
    }

    public static void cancelAll(Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }
}
