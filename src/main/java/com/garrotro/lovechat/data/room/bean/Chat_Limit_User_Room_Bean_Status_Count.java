/*
 * Partial t_chat_limit_user row for the count update: im_id picks the rows, and count and time are
 * overwritten.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_User_Room_Bean_Status_Count {
    public String im_id;
    public int count;
    public String time;

    public Chat_Limit_User_Room_Bean_Status_Count(String im_id, int count, String time) {
        this.im_id = im_id;
        this.count = count;
        this.time = time;
    }
}
