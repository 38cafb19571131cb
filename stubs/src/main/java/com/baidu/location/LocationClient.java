// Stands in for com.baidu.location.LocationClient of the Baidu location SDK (not served). Location is an outside service: the stand-in reports one fixed place.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() and restart() each report one fix, posted to the main thread, to every registered
 * listener: Tiananmen, Beijing (GCJ-02 39.915119, 116.403963; converted to BD-09 when the option's
 * coorType is "bd09ll"), radius 30 m, with its address.
 */
public class LocationClient {
    public static final double STANDIN_LATITUDE = 39.915119;
    public static final double STANDIN_LONGITUDE = 116.403963;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void start() {
        started = true;
        report();
    }

    public void restart() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void report() {
        handler.post(() -> {
            if (!started) return;
            BDLocation location = makeLocation();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(location);
            }
        });
    }

    private BDLocation makeLocation() {
        BDLocation location = new BDLocation();
        double lat = STANDIN_LATITUDE;
        double lon = STANDIN_LONGITUDE;
        String coorType = option.getCoorType() == null ? "gcj02" : option.getCoorType();
        if ("bd09ll".equalsIgnoreCase(coorType)) {
            double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * Math.PI * 3000.0 / 180.0);
            lon = z * Math.cos(theta) + 0.0065;
            lat = z * Math.sin(theta) + 0.006;
        }
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setRadius(30f);
        location.setProvince("北京市");
        location.setCity("北京市");
        location.setAddrStr("中国北京市东城区东长安街");
        return location;
    }
}
