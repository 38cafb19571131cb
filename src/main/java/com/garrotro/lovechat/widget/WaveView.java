/*
 * Draws concentric circles that grow from the view's centre and fade out. start sets a running
 * flag and runs mCreateCircle, which adds a Circle and reposts itself every mSpeed ms until stop
 * or detach removes it. onDraw draws each circle with a radius and alpha worked out from its age
 * and drops those older than mDuration. While any circle remains it redraws every 10 ms.
 */
package com.garrotro.lovechat.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple of circles spreading from the centre: a new circle starts every speed ms and grows from
 * the initial radius to the maximum within duration ms, fading out as it grows.
 */
public class WaveView extends View {
    /**
     * Nothing in this class assigns it, so circles grow from radius 0.
     */
    private float mInitialRadius;
    /**
     * E.g. a 400 by 300 view gives mMaxRadius 300 × 0.85 / 2 = 127.5 px.
     */
    private float mMaxRadiusRate = 0.85f;
    private float mMaxRadius;
    private long mDuration = 2000;
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final List<Circle> mCircleList = new ArrayList<>();
    private boolean mIsRunning;
    private long mLastCreateTime;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                newCircle();
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        if (mInterpolator == null) {
            mInterpolator = new LinearInterpolator();
        }
    }

    /**
     * Starts spreading circles; calling it while running does nothing.
     */
    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            // The first circle is made at once; later ones come from the runnable reposting
            // itself.
            mCreateCircle.run();
        }
    }

    /**
     * Stops making new circles; those already drawn keep spreading until they fade out.
     */
    public void stop() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Computed only here, so mMaxRadius is 0 until the view has been sized.
        mMaxRadius = Math.min(w, h) * mMaxRadiusRate / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            float radius = circle.getCurrentRadius();
            if (System.currentTimeMillis() - circle.mCreateTime < mDuration) {
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
            } else {
                iterator.remove();
            }
        }
        if (mCircleList.size() > 0) {
            // The redraw loop ends by itself once the list empties, so a stopped view settles with
            // nothing drawn.
            postInvalidateDelayed(10);
        }
    }

    private void newCircle() {
        long currentTime = System.currentTimeMillis();
        // Prevents a circle sooner than mSpeed ms after the last one, e.g. when stop and start are
        // called in quick succession.
        if (currentTime - mLastCreateTime < mSpeed) {
            return;
        }
        mCircleList.add(new Circle());
        invalidate();
        mLastCreateTime = currentTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mCreateCircle);
    }

    private class Circle {
        private final long mCreateTime;

        Circle() {
            mCreateTime = System.currentTimeMillis();
        }

        int getAlpha() {
            float percent = (getCurrentRadius() - mInitialRadius) / (mMaxRadius - mInitialRadius);
            // The interpolator is applied again to the radius fraction here; with the linear
            // default, a circle at half its life has alpha 255 − 0.5 × 255 = 127.
            return (int) (255 - mInterpolator.getInterpolation(Math.max(0f, Math.min(1f, percent))) * 255);
        }

        float getCurrentRadius() {
            // E.g. mDuration 2000 and age 500 ms give percent 0.25, so with the linear default the
            // radius is a quarter of the way to mMaxRadius.
            float percent = (System.currentTimeMillis() - mCreateTime) * 1.0f / mDuration;
            return mInitialRadius + mInterpolator.getInterpolation(Math.min(1f, percent)) * (mMaxRadius - mInitialRadius);
        }
    }
}
