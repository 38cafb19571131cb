/*
 * Location payload for a custom IM message. The four-argument constructor stamps businessID "loc"
 * through _Chat_Base so a reader can pick this type. The no-argument constructor leaves businessID
 * unset, to be filled from parsed JSON.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * Location message, businessID "loc".
 */
public class _Chat_Loc extends _Chat_Base {
    private double latitude;
    private double longitude;
    private String locationAddress;

    /**
     * An instance built here and sent without a businessID could not be told apart from other
     * message types.
     */
    public _Chat_Loc() {
    }

    /**
     * Latitude comes before longitude; swapping them still compiles but moves the point.
     */
    public _Chat_Loc(int version, double latitude, double longitude, String locationAddress) {
        super(version, "loc");
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationAddress = locationAddress;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }
}
