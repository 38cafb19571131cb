package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.TUIKit;

public class SoftKeyBoardUtil {

    private static int softKeyBoardHeight;

    /**
     * The height of the soft keyboard last measured, else a third of the screen height.
     */
    public static int getSoftKeyBoardHeight() {
        if (softKeyBoardHeight > 0) {
            return softKeyBoardHeight;
        }
        return ScreenUtil.getScreenHeight() / 3;
    }

    public static void setSoftKeyBoardHeight(int height) {
        softKeyBoardHeight = height;
    }

    public static void hideKeyBoard(EditText editor) {
        hideKeyBoard(editor.getWindowToken());
    }

    public static void hideKeyBoard(IBinder token) {
        if (TUIKit.getAppContext() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) TUIKit.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(token, 0);
        }
    }
}
