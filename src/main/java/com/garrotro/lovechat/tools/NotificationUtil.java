/*
 * Builds and posts status-bar notifications, registers their channels, and makes the
 * PendingIntents that notifications fire when tapped. A caller first registers a channel with
 * createNotificationChannel, makes a PendingIntent with one of the getPendingIntent methods, and
 * then either posts at once with showNotification or gets an unposted builder from
 * createNotificationBuilder. Every PendingIntent here uses request code 0 with
 * FLAG_UPDATE_CURRENT, so a later call with an equal intent reuses the existing PendingIntent and
 * replaces its extras. The class keeps no state apart from its singleton instance.
 */
package com.garrotro.lovechat.tools;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.R;

/**
 * 通知管理
 */
public class NotificationUtil {
    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static NotificationUtil instance = null;

    private NotificationUtil() {
    }

    //基础通知 id 和 channelid
    public static final int NOTIFICATION_ID_BASIC = 997;
    /**
     * Channel id for the basic notification; on Android 8.0 and above it must be registered
     * through createNotificationChannel before posting.
     */
    public static final String CHANNEL_ID_BASIC = "SZYY_BASIC";


    public static NotificationUtil getInstance() {
        if (instance == null) {
            instance = new NotificationUtil();
        }
        return instance;
    }

    /**
     * 显示一条通知
     *
     * @param context
     * @param channelId
     * @param notificationId
     * @param contentTitle
     * @param contentText
     * @param pendingIntent
     */
    public void showNotification(Context context, String channelId, int notificationId, String contentTitle, String contentText, PendingIntent pendingIntent) {


        // The builder is built and posted straight away, so posting again with the same
        // notificationId replaces the notification already shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                // 设置通知的优先级
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                // 设置点击通知后自动删除通知
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(notificationId, builder.build());

    }


    /**
     * 获取 push builder
     *
     * @param context
     * @param channelId
     * @param contentTitle
     * @param contentText
     * @param pendingIntent
     * @param bigText
     * @return
     */
    public NotificationCompat.Builder createNotificationBuilder(Context context, String channelId, String contentTitle, String contentText, PendingIntent pendingIntent, String bigText) {
        // 创建 Notification.Builder 对象
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                // 设置通知的优先级
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                // 设置点击通知后自动删除通知
                .setAutoCancel(true);

        // StringUtils.isEmpty treats null as empty, so a null or empty bigText leaves only the
        // collapsed contentText with no expanded style.
        if (!StringUtils.isEmpty(bigText)) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigText));
        }
        // The builder is returned without being posted; the caller must build it and notify.
        return builder;
    }


    /**
     * Does nothing below Android 8.0. If a channel with this id already exists it returns early,
     * so calling again with a different name or description does not change the registered
     * channel.
     */
    public void createNotificationChannel(Context context, String channelId, String channelName, String channelDescription) {
        // 在 Android 8.0 及以上版本中，需要创建一个通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取 NotificationManager 对象
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // Looking the channel up first makes repeated calls, such as one at every start,
            // harmless.
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
            if (notificationChannel != null) {// 如果已经存在
                return;
            }

            // 创建一个通知通道对象
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            // 设置通知通道的属性：开启灯光提示
            channel.enableLights(true);
            // 设置灯光颜色
            channel.setLightColor(Color.RED);
            // 设置通知通道的属性：开启震动提示
            channel.enableVibration(true);
            // 设置震动模式
            channel.setVibrationPattern(new long[]{100, 200, 300, 400});
            // 设置通知通道的属性：锁屏时隐藏敏感内容
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            //是否在桌面icon右上角展示小红点
            channel.setShowBadge(true);
            channel.setBypassDnd(true);
            channel.setDescription(channelDescription);

            // 将通知通道对象添加到 NotificationManager 对象中
            notificationManager.createNotificationChannel(channel);

        }
    }

    public PendingIntent getPendingIntentWithParent(Context context, Class pageClass) {
        // 创建一个TaskStackBuilder
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        // 指定要启动的页面及其父级页面
        Intent parentIntent = new Intent(context, pageClass);
        // Adds the parent activities declared for the target before the target itself, so Back
        // from the opened page leads to its parent instead of leaving the app.
        taskStackBuilder.addNextIntentWithParentStack(parentIntent);
        // 获取PendingIntent对象
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }

    /**
     * Same as the Class overload, but the caller's Intent, including its extras, is used directly
     * as the top of the stack.
     */
    public PendingIntent getPendingIntentWithParent(Context context, Intent intent) {
        // 创建一个TaskStackBuilder
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
        taskStackBuilder.addNextIntentWithParentStack(intent);
        // 获取PendingIntent对象
        PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        return pendingIntent;
    }


    /**
     * Opens the page alone in a new task that replaces any existing one, with no parent stack
     * behind it.
     */
    public PendingIntent getPendingIntentWithSpecial(Context context, Class pageClass) {
        Intent intent = new Intent(context, pageClass);
        //在新的任务栈中启动，并清空原有任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * setFlags overwrites any flags already on the caller's Intent, and it changes that same
     * object.
     */
    public PendingIntent getPendingIntentWithSpecial(Context context, Intent intent) {
        //在新的任务栈中启动，并清空原有任务栈
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }


    /**
     * Delivers the Intent as a broadcast instead of starting an activity.
     */
    public PendingIntent getPendingIntentWithBroadcast(Context context, Intent intent) {
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }
}
