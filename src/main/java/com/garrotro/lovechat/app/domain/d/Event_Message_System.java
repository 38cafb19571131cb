/*
 * Holds one public integer type, set by the constructor or assigned directly.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Message_System {
    public int type;

    public Event_Message_System(int type) {
        this.type = type;
    }

    public Event_Message_System() {
    }
}
