/*
 * Sender badge flags read by MsgListAdapter; the verified icon shows only when is_verify is 1.
 */
package com.garrotro.lovechat.tuikit.liteav.msg;

public class MsgEntityExt {

    public int is_real;
    public int is_verify;
    public int is_vip;

}
