/*
 * Empty marker object with no fields; its type alone carries meaning.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Market {

    public Event_Market() {
    }
}
