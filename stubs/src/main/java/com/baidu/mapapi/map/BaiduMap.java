// Stands in for com.baidu.mapapi.map.BaiduMap of the Baidu map SDK (not served). It draws no map; it keeps the state the app sets so that the app can read it back.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map of a MapView: centre and zoom and the overlays (map type and the location layer are
 * ignored). The centre starts at Beijing (39.915, 116.404) and its screen point is the view's centre.
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private LatLng target = new LatLng(39.915119, 116.403963);
    private float zoom = 12f;
    private final List<Overlay> overlays = new ArrayList<>();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapType(int mapType) {
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, new Point(mapView.getWidth() / 2, mapView.getHeight() / 2), zoom);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        if (update.target != null) target = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options);
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void clear() {
        overlays.clear();
    }
}
