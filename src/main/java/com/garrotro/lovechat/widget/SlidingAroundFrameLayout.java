package com.garrotro.lovechat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A floating button at the screen edge that slides half out of view to the right (RIGHT, while
 * the list scrolls down) and back in (LEFT, while it scrolls up). Repeating the current direction
 * does nothing.
 */
public class SlidingAroundFrameLayout extends FrameLayout {

    public enum TypeEnum {
        LEFT, RIGHT
    }

    private static final long DURATION = 300;

    private TypeEnum current = TypeEnum.LEFT;

    public SlidingAroundFrameLayout(Context context) {
        super(context);
    }

    public SlidingAroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingAroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTranslateAnimation(TypeEnum type) {
        if (type == current) {
            return;
        }
        current = type;
        animate().cancel();
        animate().translationX(type == TypeEnum.RIGHT ? getWidth() / 2f : 0f)
                .setDuration(DURATION)
                .start();
    }
}
