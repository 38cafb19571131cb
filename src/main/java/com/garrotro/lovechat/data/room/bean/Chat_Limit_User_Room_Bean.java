/*
 * Row holder for t_chat_limit_user: a count and three pass flags for one im_id and time.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_User_Room_Bean {
    public String im_id;
    public int count;
    public String time;
    public boolean one_pass;
    public boolean two_pass;
    public boolean three_pass;
}
