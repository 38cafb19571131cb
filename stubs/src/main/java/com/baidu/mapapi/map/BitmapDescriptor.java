// Stands in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (not served).
package com.baidu.mapapi.map;

/**
 * A marker picture, by drawable resource id.
 */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
    }
}
