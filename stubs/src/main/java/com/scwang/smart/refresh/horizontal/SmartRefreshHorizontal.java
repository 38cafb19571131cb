// Stand-in for SmartRefreshHorizontal (io.github.scwang90 refresh-layout-horizontal, not served): the
// served 2.x kernel turned on its side. The layout measures and lays itself out with width and
// height swapped and rotates by -90 degrees, so the kernel's pull down is a pull to the right and
// its header sits at the left; the content is rotated back upright. Refresh is allowed while the
// content cannot scroll further left, load-more while it cannot scroll further right.
package com.scwang.smart.refresh.horizontal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public class SmartRefreshHorizontal extends SmartRefreshLayout {

    protected boolean isInLayout = false;

    private final ScrollBoundaryDecider horizontalBoundary = new ScrollBoundaryDecider() {
        @Override
        public boolean canRefresh(View content) {
            return !canScrollHorizontally(content, -1);
        }

        @Override
        public boolean canLoadMore(View content) {
            return !canScrollHorizontally(content, 1);
        }
    };

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollBoundaryDecider(horizontalBoundary);
    }

    /** Whether view, or a shown view inside it, can still scroll horizontally in direction. */
    private static boolean canScrollHorizontally(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollHorizontally(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollHorizontally(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setScrollBoundaryDecider(horizontalBoundary);
        setRotation(-90);
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        if (!isInLayout) {
            // Measured as height x width: move the box so its centre stays where the parent put it,
            // then the -90 degree rotation makes it cover the parent's box.
            int div = (height - width) / 2;
            isInLayout = true;
            super.layout(left + div, top - div, left + div + width, top - div + height);
            isInLayout = false;
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        RefreshComponent header = mRefreshHeader;
        RefreshComponent footer = mRefreshFooter;
        for (int i = 0, len = getChildCount(); i < len; i++) {
            View child = getChildAt(i);
            if ((header != null && child == header.getView()) || (footer != null && child == footer.getView())
                    || child.getVisibility() == GONE) {
                continue;
            }
            // Content: swap its size back and turn it upright about the centre of this box.
            int w = height - getPaddingTop() - getPaddingBottom();
            int h = width - getPaddingLeft() - getPaddingRight();
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof MarginLayoutParams) {
                MarginLayoutParams lp = (MarginLayoutParams) params;
                w -= lp.topMargin + lp.bottomMargin;
                h -= lp.leftMargin + lp.rightMargin;
            }
            int l = (width - w) / 2;
            int t = (height - h) / 2;
            child.setRotation(90);
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            child.layout(l, t, l + w, t + h);
        }
    }
}
