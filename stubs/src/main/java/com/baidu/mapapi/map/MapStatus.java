// Stands in for com.baidu.mapapi.map.MapStatus of the Baidu map SDK (not served).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * The map's centre (target, and its screen point targetScreen) and zoom level.
 */
public final class MapStatus {
    public final LatLng target;
    public final Point targetScreen;
    public final float zoom;

    public MapStatus(LatLng target, Point targetScreen, float zoom) {
        this.target = target;
        this.targetScreen = targetScreen;
        this.zoom = zoom;
    }
}
