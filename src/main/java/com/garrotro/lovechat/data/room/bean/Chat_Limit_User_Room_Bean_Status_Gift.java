/*
 * Partial t_chat_limit_user row for the update that matches on im_id and sets only one_pass,
 * stored as 1 or 0.
 */
package com.garrotro.lovechat.data.room.bean;

public class Chat_Limit_User_Room_Bean_Status_Gift {
    public String im_id;
    public boolean one_pass;

    public Chat_Limit_User_Room_Bean_Status_Gift(String im_id, boolean one_pass) {
        this.im_id = im_id;
        this.one_pass = one_pass;
    }
    public Chat_Limit_User_Room_Bean_Status_Gift() {
    }
}
