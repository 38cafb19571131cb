/*
 * Carries public im and giftId strings plus an integer type, all assigned directly.
 */
package com.garrotro.lovechat.app.domain.d;

public class Event_Msg_Max_Limited {
    public String im;
    public String giftId;
    public int type;
}
