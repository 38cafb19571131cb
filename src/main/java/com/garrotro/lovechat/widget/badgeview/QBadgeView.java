/*
 * Draws a red rounded number badge over another view. bindTarget moves the target into a
 * BadgeContainer that takes over the target's index and layout params in the old parent, then adds
 * this view after it, so the badge paints over the target. The setters only store values and
 * invalidate. onDraw turns the number into text with getBadgeText, sizes a pill around it and
 * places it by gravity and offset.
 */
package com.garrotro.lovechat.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Red number badge. bindTarget puts the target and this view into one FrameLayout that takes the
 * target's place (same index and layout params) in its parent, so the badge is drawn over the
 * target's corner.
 */
public class QBadgeView extends View implements Badge {
    private int badgeNumber;
    /**
     * END is resolved against layout direction in onDraw, so the default corner is top-right in
     * left-to-right layouts.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    /**
     * Stored in px; each is an inset from the edge the gravity picks and is ignored on a centred
     * axis.
     */
    private float gravityOffsetX;
    private float gravityOffsetY;
    private View targetView;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();
    private final float padding;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.parseColor("#FF3B30"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.CENTER);
        padding = dp(5);
        // MATCH_PARENT makes this view cover its whole container, so the getWidth and getHeight
        // used in onDraw are the container's.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(final View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        // The badge is taken out of any earlier container first, so calling bindTarget again moves
        // it instead of failing on a view that already has a parent.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof ViewGroup) {
            this.targetView = targetView;
            // A target already wrapped by an earlier badge reuses its container, and the new badge
            // is added on top.
            if (targetParent instanceof BadgeContainer) {
                ((BadgeContainer) targetParent).addView(this);
            } else {
                ViewGroup targetContainer = (ViewGroup) targetParent;
                // Index and params are read before removeView, since the target no longer sits in
                // this parent afterwards.
                int index = targetContainer.indexOfChild(targetView);
                ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
                targetContainer.removeView(targetView);
                final BadgeContainer badgeContainer = new BadgeContainer(getContext());
                targetContainer.addView(badgeContainer, index, targetParams);
                badgeContainer.addView(targetView);
                badgeContainer.addView(this);
            }
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    /**
     * Text drawn in the badge; empty when there is nothing to show.
     */
    public String getBadgeText() {
        // E.g. 0 or −3 gives empty text, 42 gives "42" and 100 gives "99+".
        if (badgeNumber <= 0) {
            return "";
        }
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeGravity() {
        return badgeGravity;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        gravityOffsetX = isDpValue ? dp(offsetX) : offsetX;
        gravityOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate has no effect; hiding just sets the number to 0.
        setBadgeNumber(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getBadgeText();
        if (text.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        // Width never drops below height, so one digit gives a circle and longer text gives a
        // pill. E.g. a text height of 13 px and padding of 10 px give height 18, and a 7 px wide
        // digit gives width max(18, 17) = 18.
        float height = textHeight + padding / 2;
        float width = Math.max(height, textPaint.measureText(text) + padding);
        float left;
        float top;
        // Any horizontal value other than LEFT or CENTER_HORIZONTAL, including none, places the
        // badge at the right edge.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            left = gravityOffsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - width - gravityOffsetX;
        }
        // Likewise any vertical value other than BOTTOM or CENTER_VERTICAL, including none, places
        // it at the top.
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - gravityOffsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f;
        } else {
            top = gravityOffsetY;
        }
        badgeRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, badgePaint);
        // ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the glyphs sit centred in the rectangle.
        canvas.drawText(text, badgeRect.centerX(), badgeRect.centerY() - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    /**
     * Holds the target and its badge in the target's old place.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
