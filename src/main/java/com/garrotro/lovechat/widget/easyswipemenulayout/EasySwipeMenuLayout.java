/*
 * Moves its content by scrolling the whole layout horizontally, not by moving children. A positive
 * scrollX slides everything left and uncovers the right menu laid out past the right edge; a
 * negative one uncovers the left menu. dispatchTouchEvent tracks the finger before the normal
 * dispatch, drags the scroll while a swipe is active and calls settle on release. settle and
 * resetStatus animate through the Scroller, which computeScroll steps each frame, and the static
 * mViewCache, shared by every instance, records the open row.
 */
package com.garrotro.lovechat.widget.easyswipemenulayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.garrotro.lovechat.R;

/**
 * 侧滑菜单布局: a row whose content slides sideways to uncover a menu. The children are named by
 * the attributes contentView, leftMenuView and rightMenuView; the right menu sits past the right
 * edge of the content, the left one before its left edge. A swipe past the fraction of the menu
 * width opens it, a shorter one springs back. Only one row in the app is open at a time: starting
 * to swipe another row, or tapping the open row's content, closes it.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * The row that is open now, if any.
     */
    private static EasySwipeMenuLayout mViewCache;

    private final int mContentViewResID;
    private final int mLeftViewResID;
    private final int mRightViewResID;
    /**
     * mCanLeftSwipe gates the right menu and mCanRightSwipe the left one: the name gives the
     * finger's direction, which is opposite to the menu's side.
     */
    private boolean mCanLeftSwipe;
    private boolean mCanRightSwipe;
    /**
     * Share of a menu's width the drag must pass for the menu to open on release.
     */
    private final float mFraction;

    private View mContentView;
    private View mLeftView;
    private View mRightView;

    private final Scroller mScroller;
    private final int mScaledTouchSlop;
    /**
     * Raw screen coordinates of the down event and of the previous move; lastX gives the change
     * between two moves.
     */
    private float downX, downY, lastX;
    private boolean isSwiping;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasySwipeMenuLayout, defStyleAttr, 0);
        try {
            mLeftViewResID = a.getResourceId(R.styleable.EasySwipeMenuLayout_leftMenuView, -1);
            mRightViewResID = a.getResourceId(R.styleable.EasySwipeMenuLayout_rightMenuView, -1);
            mContentViewResID = a.getResourceId(R.styleable.EasySwipeMenuLayout_contentView, -1);
            // Defaults are left swipes on and right swipes off, so without attributes only the
            // right menu can open.
            mCanLeftSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canLeftSwipe, true);
            mCanRightSwipe = a.getBoolean(R.styleable.EasySwipeMenuLayout_canRightSwipe, false);
            mFraction = a.getFloat(R.styleable.EasySwipeMenuLayout_fraction, 0.3f);
        } finally {
            a.recycle();
        }
    }

    /**
     * Closes the menu with an animation.
     */
    public void resetStatus() {
        if (getScrollX() != 0) {
            // Animates from the current offset back to 0; computeScroll draws the frames.
            mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
            invalidate();
        }
        if (mViewCache == this) {
            mViewCache = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int id = child.getId();
            if (id == mLeftViewResID) {
                mLeftView = child;
            } else if (id == mRightViewResID) {
                mRightView = child;
            } else if (id == mContentViewResID || mContentView == null) {
                mContentView = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxHeight = 0;
        if (mContentView != null && mContentView.getVisibility() != GONE) {
            measureChild(mContentView, widthMeasureSpec, heightMeasureSpec);
            maxHeight = mContentView.getMeasuredHeight();
        }
        // The menus are as tall as the content and as wide as they ask.
        int menuHeightSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
        for (View menu : new View[]{mLeftView, mRightView}) {
            if (menu != null && menu.getVisibility() != GONE) {
                LayoutParams lp = menu.getLayoutParams();
                menu.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), menuHeightSpec);
                maxHeight = Math.max(maxHeight, menu.getMeasuredHeight());
            }
        }
        // When the parent does not fix the width, the row takes the content's measured width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && mContentView != null) {
            width = mContentView.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int width = r - l;
        if (mContentView != null) {
            mContentView.layout(getPaddingLeft(), top, getPaddingLeft() + mContentView.getMeasuredWidth(), top + mContentView.getMeasuredHeight());
        }
        if (mRightView != null) {
            // The right menu starts at the row's own width and the left menu ends at 0, so both
            // stay outside the visible area until the layout scrolls.
            mRightView.layout(width, top, width + mRightView.getMeasuredWidth(), top + mRightView.getMeasuredHeight());
        }
        if (mLeftView != null) {
            mLeftView.layout(-mLeftView.getMeasuredWidth(), top, 0, top + mLeftView.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isSwiping = false;
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                if (!mScroller.isFinished()) {
                    // Stops a running open or close animation, so the row stays where the finger
                    // caught it.
                    mScroller.abortAnimation();
                }
                // Touching another row closes the one that is open.
                if (mViewCache != null && mViewCache != this) {
                    mViewCache.resetStatus();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // A swipe starts only after the horizontal distance passes the touch slop and
                // exceeds the vertical one; the parent is then told not to intercept, so a
                // scrolling list cannot take over the gesture.
                if (!isSwiping && Math.abs(dx) > mScaledTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSwiping = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (isSwiping) {
                    // If the finger moves left by 10px, lastX minus rawX is +10: scrollX grows by
                    // 10 and 10px more of the right menu shows, and clampScroll then caps it at
                    // the menu width.
                    scrollBy((int) (lastX - ev.getRawX()), 0);
                    clampScroll();
                }
                lastX = ev.getRawX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSwiping) {
                    settle();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isSwiping) {
            // Once swiping, intercepting sends the children a cancel and routes the rest of the
            // gesture to onTouchEvent.
            return true;
        }
        // A tap on the content of an open row closes it instead of clicking the content.
        if (ev.getAction() == MotionEvent.ACTION_UP && getScrollX() != 0 && mContentView != null) {
            // Adds the scroll offset to the touch x so it can be compared with the content's
            // layout bounds: with scrollX 200, a tap at x 50 maps to 250.
            float x = ev.getX() + getScrollX();
            if (x >= mContentView.getLeft() && x <= mContentView.getRight()) {
                resetStatus();
                // Intercepting the up event cancels the child's press, so the content does not
                // receive a click.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true while swiping so this layout keeps receiving the gesture.
        return isSwiping || super.onTouchEvent(event);
    }

    private int rightMenuWidth() {
        // 0 when the direction is disabled or the menu is absent, which makes clampScroll hold
        // scrollX at 0 on that side.
        return mCanLeftSwipe && mRightView != null ? mRightView.getMeasuredWidth() : 0;
    }

    private int leftMenuWidth() {
        return mCanRightSwipe && mLeftView != null ? mLeftView.getMeasuredWidth() : 0;
    }

    private void clampScroll() {
        int x = getScrollX();
        if (x > rightMenuWidth()) {
            scrollTo(rightMenuWidth(), 0);
        } else if (x < -leftMenuWidth()) {
            scrollTo(-leftMenuWidth(), 0);
        }
    }

    private void settle() {
        int x = getScrollX();
        int target = 0;
        // With a 200px right menu and fraction 0.3, a release at scrollX 80 opens to 200, while
        // one at 50 springs back to 0; the left side mirrors this with negative values.
        if (x > 0 && x > rightMenuWidth() * mFraction) {
            target = rightMenuWidth();
        } else if (x < 0 && -x > leftMenuWidth() * mFraction) {
            target = -leftMenuWidth();
        }
        mScroller.startScroll(x, 0, target - x, 0);
        invalidate();
        // An opened row becomes the cached one; a closing row clears the cache only if the cache
        // holds this row, so another open row stays recorded.
        mViewCache = target == 0 ? (mViewCache == this ? null : mViewCache) : this;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame moves to the Scroller's current position and invalidates again until
            // computeScrollOffset reports the animation finished.
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        if (mViewCache == this) {
            mViewCache = null;
        }
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
