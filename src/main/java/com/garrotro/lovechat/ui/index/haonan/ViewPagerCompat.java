/*
 * Lets horizontal drags over a CardRecyclerView child scroll that child instead of paging:
 * canScroll reports such a child as scrollable, so ViewPager does not take the drag.
 */
package com.garrotro.lovechat.ui.index.haonan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCompat extends ViewPager {
    public ViewPagerCompat(Context context) {
        super(context);
    }

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {

        // getName returns the package-qualified class name, so only a class with exactly this full
        // name matches.
        if (v.getClass().getName().equals("CardRecyclerView")) {
            return true;
        }

        return super.canScroll(v, checkV, dx, x, y);
    }
}
