/*
 * Turns error results and call exceptions into user-visible messages. A Snackbar is shown on the
 * supplied view when there is one, and a short toast otherwise. onResultError is final and only
 * dispatches: code 233 goes to onResultAuthError, which logs out through AppUtils, and every other
 * code goes to onResultOtherError. Subclasses customise those two hooks, not the dispatch. Each
 * handler here returns false.
 */
package com.garrotro.lovechat.app.i;

import android.view.View;

import com.blankj.utilcode.util.SnackbarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garrotro.lovechat.app.domain.c.Result;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.tools.AppUtils;

public class DefaultCallback<T> extends ForegroundCallback<T> {

    /**
     * Anchor for Snackbar messages; stays null with the no-arg constructor, which switches every
     * message to a toast.
     */
    private View view;

    public DefaultCallback(View view) {
        this.view = view;
    }

    public DefaultCallback() {
    }

    @Override
    public final boolean onResultError(int code, Result.Error error) {
        // 233: login expired
        if (code == 233) {
            return onResultAuthError(code, error);
        } else {
            return onResultOtherError(code, error);
        }

    }

    @Override
    public boolean onCallException(Throwable throwable, Result.Error error) {
        if (view != null) {
            SnackbarUtils.with(view).setMessage(error.getErrorMessage()).show();
        } else {
            ToastUtils.showShort(error.getErrorMessage());
        }
        return false;
    }


    public boolean onResultAuthError(int code, Result.Error error) {
        AppUtils.logout(
                App.getApp().getApplicationContext(),
                error.getErrorMessage() != null ? error.getErrorMessage() : "登录已过期");
        return false;
    }

    public boolean onResultOtherError(int code, Result.Error error) {
        // A null error, or one without a message, shows nothing.
        if (error == null) return false;
        if (view != null) {
            if (error.getErrorMessage() != null)
                SnackbarUtils.with(view).setMessage(error.getErrorMessage()).show();

        } else {
            if (error.getErrorMessage() != null)
                ToastUtils.showShort(error.getErrorMessage());
        }
        return false;
    }

}
