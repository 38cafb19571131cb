// Stands in for com.baidu.mapapi.map.OverlayOptions of the Baidu map SDK (not served).
package com.baidu.mapapi.map;

/**
 * What BaiduMap.addOverlay takes.
 */
public abstract class OverlayOptions {
}
