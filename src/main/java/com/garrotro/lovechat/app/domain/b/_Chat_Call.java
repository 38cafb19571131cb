/*
 * Extends _Chat_Base with four public strings, user_name, head_img, call_type and to_im, each null
 * until assigned.
 */
package com.garrotro.lovechat.app.domain.b;

import com.garrotro.lovechat.app.domain.c._Chat_Base;

public class _Chat_Call extends _Chat_Base {


    public String user_name;// 对方昵称

    public String head_img;// 对方头像

    /**
     * 音视频标识
     */
    public String call_type;

    /* 对方的环信号 */
    public String to_im;

}
