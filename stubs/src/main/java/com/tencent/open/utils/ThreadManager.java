// Stand-in for the QQ open SDK's com.tencent.open.utils.ThreadManager (the QQ SDK is not served):
// a Handler on the main thread.
package com.tencent.open.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadManager {
    public static Handler getMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
