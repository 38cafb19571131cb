// Stands in for com.jaygoo.widget.RangeSeekBar of jaygoo RangeSeekBar 3.x (not served).
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A seek bar with two thumbs (range mode) over [min, max]. The thumb nearest the touch is dragged;
 * the two thumbs never come closer than the minimum interval.
 */
public class RangeSeekBar extends View {
    public static final int SEEKBAR_MODE_RANGE = 2;

    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private OnRangeChangedListener callback;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;
    private boolean touchingLeft;

    /**
     * The seek bar's own XML attributes (colors, sizes, range, mode) are never read in this stub,
     * so the colors and sizes set below are fixed, unlike the library, which takes them from the
     * layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        trackHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        rangePaint.setColor(Color.parseColor("#F4527C"));
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2, 0, 1, Color.GRAY);
    }

    /**
     * Range mode is the only mode.
     */
    public void setSeekBarMode(int seekBarMode) {
    }

    /**
     * The current values are clamped into the new range.
     */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        this.minProgress = min;
        this.maxProgress = max;
        this.minInterval = Math.max(0f, minInterval);
        setValues(leftValue, rightValue, false);
    }

    public void setProgress(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.callback = listener;
    }

    private void setValues(float left, float right, boolean fromUser) {
        left = clamp(left);
        right = clamp(right);
        if (left > right) {
            float t = left;
            left = right;
            right = t;
        }
        if (right - left < minInterval) {
            if (touchingLeft) {
                left = right - minInterval;
            } else {
                right = left + minInterval;
            }
        }
        leftValue = left;
        rightValue = right;
        if (callback != null) {
            callback.onRangeChanged(this, leftValue, rightValue, fromUser);
        }
        invalidate();
    }

    private float clamp(float v) {
        return Math.max(minProgress, Math.min(maxProgress, v));
    }

    private float lineLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float lineRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        return lineLeft() + (value - minProgress) / (maxProgress - minProgress) * (lineRight() - lineLeft());
    }

    private float xToValue(float x) {
        float width = lineRight() - lineLeft();
        if (width <= 0) {
            return minProgress;
        }
        return minProgress + (x - lineLeft()) / width * (maxProgress - minProgress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        canvas.drawRect(lineLeft(), cy - trackHeight / 2, lineRight(), cy + trackHeight / 2, trackPaint);
        canvas.drawRect(valueToX(leftValue), cy - trackHeight / 2, valueToX(rightValue), cy + trackHeight / 2, rangePaint);
        canvas.drawCircle(valueToX(leftValue), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(valueToX(rightValue), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = xToValue(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchingLeft = Math.abs(value - leftValue) <= Math.abs(value - rightValue);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, touchingLeft);
                }
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveThumb(value);
                if (callback != null) {
                    callback.onStopTrackingTouch(this, touchingLeft);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float value) {
        if (touchingLeft) {
            setValues(Math.min(value, rightValue), rightValue, true);
        } else {
            setValues(leftValue, Math.max(value, leftValue), true);
        }
    }
}
