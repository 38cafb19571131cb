// Stands in for com.baidu.mapapi.map.MapStatusUpdate of the Baidu map SDK (not served).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map's centre and/or zoom (null / NaN leave that part as it is).
 */
public final class MapStatusUpdate {
    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
