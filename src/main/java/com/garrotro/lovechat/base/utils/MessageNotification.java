package com.garrotro.lovechat.base.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 本地消息通知的定时任务. The main-thread handler for delayed work tied to local notifications;
 * cancelTimeout drops whatever is still pending, which App does when the app comes back to the
 * foreground.
 */
public class MessageNotification {

    private static final MessageNotification sNotification = new MessageNotification();

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MessageNotification() {
    }

    public static MessageNotification getInstance() {
        return sNotification;
    }

    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
