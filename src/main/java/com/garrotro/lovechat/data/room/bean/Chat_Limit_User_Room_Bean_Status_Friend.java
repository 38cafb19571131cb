/*
 * Partial t_chat_limit_user row for the update that matches on im_id and sets only two_pass,
 * stored as 1 or 0.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_User_Room_Bean_Status_Friend {
    public String im_id;
    public boolean two_pass;

    public Chat_Limit_User_Room_Bean_Status_Friend(String im_id, boolean two_pass) {
        this.im_id = im_id;
        this.two_pass = two_pass;
    }

    public Chat_Limit_User_Room_Bean_Status_Friend() {
    }
}
