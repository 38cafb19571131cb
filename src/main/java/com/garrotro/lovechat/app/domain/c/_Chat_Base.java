package com.garrotro.lovechat.app.domain.c;

/**
 * Common head of every custom IM message's JSON: {"version":..,"businessID":..}. ChatLayoutHelper
 * reads it first and then parses the same JSON again as the subclass named by businessID.
 */
public class _Chat_Base {
    private int version;
    private String businessID;

    public _Chat_Base() {
    }

    public _Chat_Base(int version, String businessID) {
        this.version = version;
        this.businessID = businessID;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getBusinessID() {
        return businessID;
    }

    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }
}
