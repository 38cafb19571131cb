/*
 * Both notify methods first make sure their channel exists, then take the shared base from
 * builder, add their own priority and category, and post the result under notifyId. The channel
 * has to exist before notify, because on Android 8+ a notification on an unknown channel is not
 * shown. createChannel skips an id that is already registered, so a channel keeps the name and
 * importance it was first created with.
 */
package com.garrotro.lovechat.base.utils.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garrotro.lovechat.R;

/**
 * Posts the app's local notifications for new IM messages and call invitations. A tap starts
 * the given activity intent; a later notification with the same id replaces the earlier one.
 */
public class PushNotificationHelper {

    /**
     * Changing the importance passed for these ids later has no effect on a device where the
     * channel already exists, because createChannel skips existing ids.
     */
    private static final String CHANNEL_MESSAGE = "lovechat_message";
    private static final String CHANNEL_CALL = "lovechat_call";

    public static void notifyMessage(Context context, int notifyId, String title, String content, Intent intent) {
        NotificationCompatUtil.createChannel(context, CHANNEL_MESSAGE, "消息通知", NotificationManager.IMPORTANCE_DEFAULT);
        // The builder's priority only matters below Android 8; from Android 8 on, the channel's
        // importance decides how the notification is shown.
        NotificationCompat.Builder builder = builder(context, CHANNEL_MESSAGE, notifyId, title, content, intent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE);
        // Posting again with the same notifyId replaces the shown notification instead of adding a
        // second one.
        NotificationManagerCompat.from(context).notify(notifyId, builder.build());
    }

    /**
     * A call invitation: high priority, with sound and vibration, so it shows as a heads-up.
     */
    public static void notifyCall(Context context, int notifyId, String title, String content, Intent intent) {
        // The call channel is created with IMPORTANCE_HIGH, which lets Android 8+ show the
        // invitation as a heads-up.
        NotificationCompatUtil.createChannel(context, CHANNEL_CALL, "通话邀请", NotificationManager.IMPORTANCE_HIGH);
        // DEFAULT_ALL turns on sound, vibration and lights, but only below Android 8; from Android
        // 8 on, the channel settings decide these.
        NotificationCompat.Builder builder = builder(context, CHANNEL_CALL, notifyId, title, content, intent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setDefaults(Notification.DEFAULT_ALL);
        NotificationManagerCompat.from(context).notify(notifyId, builder.build());
    }

    /**
     * Builds the part that messages and calls share; setAutoCancel removes the notification once
     * it is tapped.
     */
    private static NotificationCompat.Builder builder(Context context, String channelId, int notifyId, String title, String content, Intent intent) {
        // notifyId is also the request code, so each notification id gets its own PendingIntent
        // even when the intents are equal. FLAG_UPDATE_CURRENT puts the newest intent's extras
        // into a PendingIntent that already exists for the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
    }
}
