package com.garrotro.lovechat.app.domain.d;

/**
 * Posted to start a video match; role -1 when it came from a list screen.
 */
public class Event_Video_Call {
    private int role;

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
