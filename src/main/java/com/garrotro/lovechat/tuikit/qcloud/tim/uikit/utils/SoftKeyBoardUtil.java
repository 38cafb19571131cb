package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils;

public class SoftKeyBoardUtil {

    /**
     * The height given to panels in place of the soft keyboard: a third of the screen height.
     */
    public static int getSoftKeyBoardHeight() {
        return ScreenUtil.getScreenHeight() / 3;
    }
}
