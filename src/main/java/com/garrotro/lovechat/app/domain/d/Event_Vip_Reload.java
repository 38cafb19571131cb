/*
 * Empty marker object with no fields; its type alone carries meaning.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Vip_Reload {

    public Event_Vip_Reload() {

    }
}
