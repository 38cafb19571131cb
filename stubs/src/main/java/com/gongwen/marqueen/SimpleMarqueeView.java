// Stand-in for marqueen's com.gongwen.marqueen.SimpleMarqueeView (marqueen is not served): a
// ViewFlipper that shows the factory's TextViews one after another (startFlipping/stopFlipping are
// ViewFlipper's own), every 3 s (ViewFlipper's default), as the library does.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

public class SimpleMarqueeView<E extends CharSequence> extends ViewFlipper {
    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown items with the factory's current views.
     */
    public void setMarqueeFactory(SimpleMF<E> factory) {
        removeAllViews();
        for (TextView tv : factory.getMarqueeViews()) {
            addView(tv);
        }
    }
}
