package com.garrotro.lovechat.app.domain.d;

/**
 * Posted when a call-out goes on in the background (the role start_call gave); role -1 stops it.
 */
public class Event_Chat_Call {
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
