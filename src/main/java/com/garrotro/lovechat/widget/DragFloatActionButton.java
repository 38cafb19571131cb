/*
 * Lets a user drag a floating image button around its parent and tells a tap from a drag.
 * onTouchEvent records the parent size and start point on ACTION_DOWN. On ACTION_MOVE it moves the
 * view by each raw-coordinate delta once the finger passes the touch slop. On ACTION_UP it either
 * animates the view to the left or right edge or, when no drag happened, calls the listener set
 * through setOnClickListener.
 */
package com.garrotro.lovechat.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Round image button that can be dragged around its parent and snaps to the nearer side edge when
 * let go. A touch that does not move past the touch slop counts as a click.
 */
public class DragFloatActionButton extends AppCompatImageView {
    /**
     * Parent size is read at each ACTION_DOWN; while it is 0, as before the first down or with a
     * parent that is not a ViewGroup, moves are ignored.
     */
    private int parentWidth;
    private int parentHeight;
    private float downRawX, downRawY;
    private float lastRawX, lastRawY;
    private boolean isDrag;
    private final int touchSlop;
    private OnClickListener onClickListener;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                downRawX = lastRawX = rawX;
                downRawY = lastRawY = rawY;
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    parentHeight = parent.getHeight();
                    parentWidth = parent.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (parentHeight <= 0 || parentWidth <= 0) {
                    isDrag = false;
                    break;
                }
                // Until some move reaches the slop on either axis the touch stays a possible
                // click; once isDrag is set the slop is not checked again. E.g. with a slop of 16
                // px, a 10 px by 5 px wobble moves nothing.
                if (!isDrag && Math.abs(rawX - downRawX) < touchSlop && Math.abs(rawY - downRawY) < touchSlop) {
                    break;
                }
                isDrag = true;
                // On the first drag move lastRaw still equals the down point, so the button
                // catches up the whole distance moved so far.
                float x = getX() + rawX - lastRawX;
                float y = getY() + rawY - lastRawY;
                // The button stays inside its parent.
                x = Math.max(0, Math.min(x, parentWidth - getWidth()));
                y = Math.max(0, Math.min(y, parentHeight - getHeight()));
                setX(x);
                setY(y);
                lastRawX = rawX;
                lastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (isDrag) {
                    // E.g. parent 1080 px wide, button 150 px: lifting at raw x 600 snaps to x
                    // 930, lifting at 400 snaps to 0.
                    float target = rawX >= parentWidth / 2f ? parentWidth - getWidth() : 0;
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "x", getX(), target);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.setDuration(300);
                    animator.start();
                } else if (onClickListener != null) {
                    onClickListener.onClick();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                break;
        }
        // Every event is consumed so the rest of the gesture keeps arriving here.
        return true;
    }

    /**
     * Click of the button; called only when the touch was not a drag.
     */
    public interface OnClickListener {
        void onClick();
    }
}
