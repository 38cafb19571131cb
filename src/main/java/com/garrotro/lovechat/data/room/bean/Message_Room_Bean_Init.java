/*
 * Subset of the conversation fields, without pin, extension or VIP values, filled in one call by
 * the nine-argument constructor or left at defaults by the empty one.
 */
package com.garrotro.lovechat.data.room.bean;

public class Message_Room_Bean_Init {
    public String _id;//唯一id
    public String name;
    public String last_message;
    public long time;
    public int type;
    public int unread;
    public boolean is_self;
    public String im_id;
    public String avatar;//头像

    /**
     * Arguments are assigned in parameter order, so swapping two String arguments such as name and
     * im_id still compiles but stores them in the wrong fields.
     */
    public Message_Room_Bean_Init(String _id, String name, String last_message, long time, int type, int unread, boolean is_self, String im_id, String avatar) {
        this._id = _id;
        this.name = name;
        this.last_message = last_message;
        this.time = time;
        this.type = type;
        this.unread = unread;
        this.is_self = is_self;
        this.im_id = im_id;
        this.avatar = avatar;
    }

    public Message_Room_Bean_Init() {
    }
}
