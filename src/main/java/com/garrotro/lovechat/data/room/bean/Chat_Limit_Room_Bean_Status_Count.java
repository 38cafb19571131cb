/*
 * Partial t_chat_limit row for the count update, which matches a row on time and rewrites its
 * count.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_Room_Bean_Status_Count {
    public String time;
    public int count;

    public Chat_Limit_Room_Bean_Status_Count(String time, int count) {
        this.time = time;
        this.count = count;
    }
}
