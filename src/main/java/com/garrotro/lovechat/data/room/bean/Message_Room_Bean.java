/*
 * Plain field holder with no behavior for one conversation entry: partner identity, last message
 * text and time, unread count, pin flag, extension text and VIP state.
 */
package com.garrotro.lovechat.data.room.bean;

public class Message_Room_Bean {
    public String _id;//唯一id
    public String name;
    public String last_message;
    public long time;
    public int type;
    public int unread;
    public boolean is_self;
    public String im_id;//聊天对象im
    public String avatar;//头像
    public boolean is_top;//是否置顶
    public String ext;//扩展
    public int vip ;//对方是否为vip
    public long vip_end_time ;//对方是vip过期时间
    public long vip_chat_end_time ;
}
