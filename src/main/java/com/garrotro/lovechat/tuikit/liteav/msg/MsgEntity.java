/*
 * Plain chat message record shown by MsgListAdapter; type selects how a row is rendered, and ext
 * carries the sender's badge flags.
 */
package com.garrotro.lovechat.tuikit.liteav.msg;

public class MsgEntity {
    //普通消息
    public static final int TYPE_NORMAL = 0;
    //送礼物消息
    public static final int TYPE_GIFT = 3;

    public int type;

    /**
     *普通消息
     */
    public String userId;
    public String userName;
    public String content;

    public String invitedId;

    public MsgEntityExt ext;
}
