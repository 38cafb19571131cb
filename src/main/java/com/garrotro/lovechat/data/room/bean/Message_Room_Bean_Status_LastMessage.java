/*
 * Pairs an _id with new last_message text, so only the last message of one entry is carried.
 */
package com.garrotro.lovechat.data.room.bean;

public class Message_Room_Bean_Status_LastMessage {
    public String _id;//唯一id
    public String last_message;

    public Message_Room_Bean_Status_LastMessage(String _id, String last_message) {
        this._id = _id;
        this.last_message = last_message;
    }
}
