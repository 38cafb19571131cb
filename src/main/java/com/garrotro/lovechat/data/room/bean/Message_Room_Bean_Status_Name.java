/*
 * Pairs an _id with a new name, so only the name of one entry is carried.
 */
package com.garrotro.lovechat.data.room.bean;

public class Message_Room_Bean_Status_Name {
    public String _id;//唯一id
    public String name;

    public Message_Room_Bean_Status_Name(String _id, String name) {
        this._id = _id;
        this.name = name;
    }
}
