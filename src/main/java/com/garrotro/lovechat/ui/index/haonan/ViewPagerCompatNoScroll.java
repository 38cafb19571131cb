package com.garrotro.lovechat.ui.index.haonan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPagerCompat whose swiping can be switched off; setCurrentItem still changes pages.
 */
public class ViewPagerCompatNoScroll extends ViewPagerCompat {
    private boolean noScroll = false;

    public ViewPagerCompatNoScroll(Context context) {
        super(context);
    }

    public ViewPagerCompatNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // With swiping off, touches are not consumed, so they fall through to the page's views.
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(arg0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(arg0);
    }
}
