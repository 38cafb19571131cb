/*
 * Rewrites the density fields of the activity's and application's DisplayMetrics so that resource
 * lookups and dp conversions use a width-based density. cancelAdaptScreen restores those fields
 * from the system's unmodified metrics.
 */
package com.garrotro.lovechat.tools;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen adaptation by density: adaptScreen4VerticalSlide makes the activity's screen width equal
 * designWidthInDp dp, so layouts drawn for a 375dp-wide design fill every screen alike;
 * cancelAdaptScreen puts the system density back.
 */
public class ScreenAdapter {

    public static void adaptScreen4VerticalSlide(Activity activity, int designWidthInDp) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        // Example: 1080 px wide with designWidthInDp 375 gives density 2.88, so a 375dp layout
        // spans exactly 1080 px.
        float density = (float) system.widthPixels / designWidthInDp;
        // Keeping the ratio of scaledDensity to density preserves the user's font-size setting.
        float scaledDensity = density * (system.scaledDensity / system.density);
        setDensity(activity.getResources().getDisplayMetrics(), density, scaledDensity);
        Application app = activity.getApplication();
        if (app != null) {
            // Views inflated with the application context would otherwise still use the old
            // density.
            setDensity(app.getResources().getDisplayMetrics(), density, scaledDensity);
        }
    }

    public static void cancelAdaptScreen(Activity activity) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        setDensity(activity.getResources().getDisplayMetrics(), system.density, system.scaledDensity);
        Application app = activity.getApplication();
        if (app != null) {
            setDensity(app.getResources().getDisplayMetrics(), system.density, system.scaledDensity);
        }
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private static void setDensity(DisplayMetrics metrics, float density, float scaledDensity) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        // Android's baseline is 160 dpi per 1.0 density, so 2.88 becomes 460.
        metrics.densityDpi = (int) (density * 160);
    }
}
