package com.garrotro.lovechat.tools;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs code on the main thread.
 */
public class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
