package com.garrotro.lovechat.tools.haonan;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.Locale;

/**
 * Location settings and reverse geocoding through the system's LocationManager and Geocoder.
 */
public class LocationUtils {

    /**
     * Whether network or GPS location is switched on.
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = getLocationManager();
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public static boolean isGpsEnabled() {
        LocationManager lm = getLocationManager();
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system's location settings.
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }

    /**
     * The province at the point, or "" when the geocoder finds none.
     */
    public static String getProvince(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address == null || address.getAdminArea() == null ? "" : address.getAdminArea();
    }

    /**
     * The city at the point, or "" when the geocoder finds none.
     */
    public static String getLocality(double latitude, double longitude) {
        Address address = getAddress(latitude, longitude);
        return address == null || address.getLocality() == null ? "" : address.getLocality();
    }

    private static Address getAddress(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(Utils.getApp(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) return addresses.get(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    private static LocationManager getLocationManager() {
        return (LocationManager) Utils.getApp().getSystemService(Context.LOCATION_SERVICE);
    }
}
