// Stand-in for codeinstall's com.project.codeinstallsdk.CodeInstall (install attribution is an
// outside service, not served): this install came from no invite link, so getInstall answers
// with empty install data "{}"; register (reporting a registration) answers "ok". Answers come
// on the main thread.
package com.project.codeinstallsdk;

import android.os.Handler;
import android.os.Looper;

import com.project.codeinstallsdk.inter.ReceiptCallBack;
import com.project.codeinstallsdk.model.Transfer;

public class CodeInstall {
    public static void getInstall(ReceiptCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResponse(new Transfer("{}", "", "ok")));
    }

    public static void register(ReceiptCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResponse(new Transfer("{}", "", "ok")));
    }
}
