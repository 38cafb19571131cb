// Stands in for com.tencent.mmkv.MMKV of Tencent MMKV (served as com.tencent:mmkv, but it wraps native code that cannot load on the JVM).
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Stores for real, in the app's SharedPreferences file "mmkv_" + mmapID. Every value is kept as
 * text, so (like MMKV) a key may be read back as another type; a missing or unreadable value gives
 * the default. The store is looked up on each call, so a new Application (as in each Robolectric
 * test) starts from its own, fresh store.
 */
public class MMKV {
    private static Context sContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static String initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(sContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV("mmkv.default");
    }

    private SharedPreferences prefs() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    private boolean put(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    private String get(String key) {
        try {
            return prefs().getString(key, null);
        } catch (ClassCastException e) {
            return null;
        }
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            return prefs().edit().remove(key).commit();
        }
        return put(key, value);
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public String decodeString(String key) {
        return get(key);
    }

    public int decodeInt(String key) {
        try {
            String v = get(key);
            return v == null ? 0 : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        try {
            String v = get(key);
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String v = get(key);
        if ("true".equals(v)) return true;
        if ("false".equals(v)) return false;
        return defaultValue;
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).commit();
    }
}
