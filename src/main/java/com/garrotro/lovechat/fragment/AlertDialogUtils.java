/*
 * Static helper that hands out AlertDialog builders already themed with the app's AppDialog style,
 * so callers only add content.
 */
package com.garrotro.lovechat.fragment;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.garrotro.lovechat.R;

public class AlertDialogUtils {
    private AlertDialogUtils() {}


    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context, R.style.AppDialog);
    }

}
