/*
 * Plain row holder for t_chat_limit: one time value, gift text and a count.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_Room_Bean {
    public String time;
    public String gift;
    public int count;
}
