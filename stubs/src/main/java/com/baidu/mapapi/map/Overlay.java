// Stands in for com.baidu.mapapi.map.Overlay of the Baidu map SDK (not served).
package com.baidu.mapapi.map;

/**
 * Something added to the map, made from its OverlayOptions.
 */
public class Overlay {
    private final OverlayOptions options;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    public OverlayOptions getOptions() {
        return options;
    }
}
