package com.garrotro.lovechat.app.domain.d;

/**
 * Posted when a text-chat call is to start; role -1 when it came from a list screen.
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
