/*
 * Pairs an _id with a pin flag; the empty constructor leaves _id null and is_top false.
 */
package com.garrotro.lovechat.data.room.bean;

public class Message_Room_Bean_Status_Top {
    public String _id;//唯一id
    public boolean is_top;

    public Message_Room_Bean_Status_Top(String _id, boolean top) {
        this._id = _id;
        is_top = top;
    }
    public Message_Room_Bean_Status_Top() {}
}
