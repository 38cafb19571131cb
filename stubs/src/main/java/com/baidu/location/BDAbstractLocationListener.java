// Stands in for com.baidu.location.BDAbstractLocationListener of the Baidu location SDK (not served).
package com.baidu.location;

/**
 * Receives the fixes of a LocationClient.
 */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
