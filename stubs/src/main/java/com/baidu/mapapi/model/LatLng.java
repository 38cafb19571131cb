// Stands in for com.baidu.mapapi.model.LatLng of the Baidu map SDK (not served).
package com.baidu.mapapi.model;

/**
 * A point: latitude first, then longitude.
 */
public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
