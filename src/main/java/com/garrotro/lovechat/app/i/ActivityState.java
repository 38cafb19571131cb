/*
 * Declares queries for the current Activity, a count, and two foreground checks.
 */
package com.garrotro.lovechat.app.i;

import android.app.Activity;

public interface ActivityState {
    Activity current();

    int count();

    boolean isFront();

    boolean isForeground(Activity activity);
}
