package com.garrotro.lovechat.tools.date_time_picker.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting helpers of the date-time picker. Kept as a singleton (INSTANCE), the way Kotlin
 * exposes an object to Java callers.
 */
public final class StringUtils {

    public static final StringUtils INSTANCE = new StringUtils();

    private StringUtils() {
    }

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, for example
     * conversionTime(0, "yyyy-MM-dd") gives "1970-01-01" in UTC.
     */
    public String conversionTime(long time, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
