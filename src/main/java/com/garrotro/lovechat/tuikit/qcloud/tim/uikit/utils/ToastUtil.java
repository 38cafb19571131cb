/*
 * Sends every toast request to the main looper, where it replaces any toast still showing; the
 * static mToast is only read and written on the main thread.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;

/**
 * Toasts from any thread, shown on the main thread with the kit's context.
 */
public class ToastUtil {

    private static Toast mToast;

    public static void toastLongMessage(final String message) {
        toastMessage(message, true);
    }

    public static void toastShortMessage(final String message) {
        toastMessage(message, false);
    }

    private static void toastMessage(final String message, final boolean isLong) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The check runs when the posted task runs, not at call time; before the kit has a
            // context the message is dropped.
            if (TUIKit.getAppContext() == null) {
                return;
            }
            if (mToast != null) {
                // Cancelling the previous toast makes quick messages replace each other instead of
                // queueing.
                mToast.cancel();
            }
            mToast = Toast.makeText(TUIKit.getAppContext(), message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToast.show();
        });
    }
}
