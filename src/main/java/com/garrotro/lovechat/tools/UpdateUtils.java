/*
 * Asks the server for the newest version and either shows UpdateDialog or runs pass on the main
 * thread. The request runs on an IO thread; observeOn moves the result and error handlers to the
 * main thread, so the dialog and pass run there. Exactly one of these happens per call, and pass
 * can run from the error handler, from the else branch, or later from a dialog button.
 */
package com.garrotro.lovechat.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.fragment.UpdateDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The version check (index/getUpdate). When the server has a newer version than versionCode,
 * UpdateDialog offers it; otherwise, when the check fails, or when the user ignores an optional
 * update, pass runs (on the main thread). A forced update never runs pass.
 */
public class UpdateUtils {
    /**
     * Platform number the server knows this app by (the same as in the User-Agent header).
     */
    private static final int PLATFORM = 4;

    public static void initVersion(boolean showDialog, int versionCode, Activity activity, Runnable pass) {
        String channel = AppStringUtil.getChannelStr(App.getApp().getApplicationContext());
        // versionCode is sent as a string; the reply is compared against the int versionCode.
        App.getService().getVersion(String.valueOf(versionCode), PLATFORM, AppStringUtil.getChannel(channel), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Every condition must hold for a dialog: a success code, data present, a
                    // newer version, showDialog set, and an activity that is a FragmentActivity
                    // and not finishing. Otherwise pass runs at once.
                    if (result.getCode() == 1 && result.getData() != null
                            && result.getData().getVersion_code() > versionCode
                            && showDialog && activity instanceof FragmentActivity
                            && !activity.isFinishing()) {
                        boolean isForce = result.getData().getIs_force() == 1;
                        String url = result.getData().getUrl();
                        UpdateDialog dialog = UpdateDialog.newInstance(result.getData().getContent(), isForce);
                        dialog.setUpdateDialogImpl(new UpdateDialog.IUpdateDialog() {
                            @Override
                            public void onIgnore() {
                                dialog.dismissAllowingStateLoss();
                                pass.run();
                            }

                            @Override
                            public void onUpdate() {
                                // With an empty url the button opens nothing but still follows the
                                // rule below.
                                if (!StringUtils.isEmpty(url)) {
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    } catch (Exception e) {
                                        LogUtils.e(e.getMessage());
                                    }
                                }
                                // For a forced update the dialog stays up and pass never runs, so
                                // the user cannot go past it.
                                if (!isForce) {
                                    dialog.dismissAllowingStateLoss();
                                    pass.run();
                                }
                            }
                        });
                        // dialog.show needs the support FragmentManager, which is why the activity
                        // was checked for FragmentActivity.
                        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "update");
                    } else {
                        pass.run();
                    }
                }, throwable -> {
                    // A failed request is treated like "no update", so startup is not blocked.
                    LogUtils.e(throwable.getMessage());
                    pass.run();
                });
    }
}
