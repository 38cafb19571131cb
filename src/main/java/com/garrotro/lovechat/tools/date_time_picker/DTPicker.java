package com.garrotro.lovechat.tools.date_time_picker;

import android.content.Context;

import com.garrotro.lovechat.tools.date_time_picker.dialog.CardDatePickerDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A convenient tool for picking date and time.
 */
public class DTPicker {
    /**
     * Max and min time are both passed as 0, and the dialog alone decides what that means.
     * onDateSelect receives the chosen time as a Long.
     */
    public static void showDatePicker(Context context, long defaultTime, Function1<Long, Unit> onDateSelect) {
        String title = "日期选择";
        int[] type = new int[]{0, 1, 2};
        show(context, title, type, 2, 0, 0, defaultTime, onDateSelect);
    }

    /**
     * Show date and time picker.
     *
     * @param title       dialog title
     * @param type        displayed types
     * @param model       background model
     * @param maxTime     max time
     * @param minTime     min time
     * @param defaultTime default time
     */
    private static void show(Context context, String title, int[] type, int model, long maxTime, long minTime, long defaultTime, final Function1<Long, Unit> oDTSelect) {
        new CardDatePickerDialog.Builder(context)
                .setTitle(title)
                .setDisplayType(type)
                .setBackGroundModel(model)
                .showBackNow(false)
                .setMaxTime(maxTime)
                .setMinTime(minTime)
                .setDefaultTime(defaultTime)
                .setWrapSelectorWheel(false)
                .showDateLabel(true)
                .showFocusDateInfo(false)
                .setOnChoose("选择", oDTSelect)
                .setOnCancel("关闭", null)
                .build().show();
    }
}
