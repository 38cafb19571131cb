// Stands in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx (not served), built on the served material BottomNavigationView.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * BottomNavigationView with switches for its item animation and shifting. The material view's own
 * settings do the work: shifting off keeps every label shown, item shifting off stops the items
 * sliding sideways.
 */
public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Off: a selected item keeps its label size, so nothing grows or moves on selection.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        if (!enable) {
            setItemHorizontalTranslationEnabled(false);
        }
        return this;
    }

    /**
     * Off: every item shows its label, as with up to three items.
     */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LabelVisibilityMode.LABEL_VISIBILITY_SELECTED : LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /**
     * Off: the items keep their places when one is selected.
     */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }
}
