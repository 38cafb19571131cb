/*
 * Draws a rounded background for a TextView in code, built from the rv_* attributes rather than
 * from a drawable resource. The constructor reads the attributes into fields. Each setter, and a
 * layout change, then rebuilds the background through setBgSelector, which puts one
 * GradientDrawable per state into a StateListDrawable. When a pressed text colour is set,
 * setBgSelector also replaces the text colour with a pressed/normal list.
 */
package com.garrotro.lovechat.widget.flycoroundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garrotro.lovechat.R;

/**
 * 圆角TextView (after FlycoRoundView): draws its own rounded background from the rv_* attributes:
 * fill and pressed fill, corner radius (or half the height), stroke width and colour, and a
 * pressed text colour.
 */
public class RoundTextView extends AppCompatTextView {

    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundTextView);
        try {
            backgroundColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundColor, 0);
            // Integer.MAX_VALUE marks the pressed colour as unset; setBgSelector then adds no
            // pressed state, so the background looks the same when pressed.
            backgroundPressColor = ta.getColor(R.styleable.RoundTextView_rv_backgroundPressColor, Integer.MAX_VALUE);
            cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_cornerRadius, 0);
            strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundTextView_rv_strokeWidth, 0);
            strokeColor = ta.getColor(R.styleable.RoundTextView_rv_strokeColor, 0);
            textPressColor = ta.getColor(R.styleable.RoundTextView_rv_textPressColor, Integer.MAX_VALUE);
            isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundTextView_rv_isRadiusHalfHeight, false);
        } finally {
            ta.recycle();
        }
        // getHeight() is still 0 here, so in half-height mode the first background has square
        // corners until onLayout rebuilds it.
        setBgSelector();
    }

    /**
     * Overrides View.setBackgroundColor, so the view keeps its rounded drawable: the colour is
     * stored as the fill and the background is rebuilt.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only half-height mode depends on size, so other changes need no rebuild; a height of 48
        // px gives a 24 px radius.
        if (changed && isRadiusHalfHeight) {
            setBgSelector();
        }
    }

    private void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE) {
            // The pressed entry has to be added before the empty state set, because a
            // StateListDrawable uses the first entry that matches and the empty set matches every
            // state.
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        }
        bg.addState(new int[]{}, shape(backgroundColor));
        setBackground(bg);

        if (textPressColor != Integer.MAX_VALUE) {
            // In the list built below the empty-state entry is the default colour, so a later
            // rebuild reads back the normal colour, not the pressed one.
            int normal = getTextColors().getDefaultColor();
            setTextColor(new android.content.res.ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                    new int[]{textPressColor, normal}));
        }
    }

    private GradientDrawable shape(int color) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        // In half-height mode cornerRadius is ignored, so setCornerRadius changes nothing visible
        // there.
        gd.setCornerRadius(isRadiusHalfHeight ? getHeight() / 2f : cornerRadius);
        gd.setStroke(strokeWidth, strokeColor);
        return gd;
    }
}
