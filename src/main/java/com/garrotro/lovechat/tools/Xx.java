package com.garrotro.lovechat.tools;

/**
 * Screen size in pixels.
 */
public class Xx {

    public static int getScreenWidth() {
        return ScreenAdapter.getScreenWidth();
    }
}
