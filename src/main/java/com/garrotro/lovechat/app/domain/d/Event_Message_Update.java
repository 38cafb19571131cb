/*
 * Carries one public businessID string that senders assign after construction.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Message_Update {

    public String businessID;

    public Event_Message_Update() {
    }
}
