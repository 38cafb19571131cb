/*
 * Keeps a row of dot ImageViews built by init and mirrored in mImageViews, so playBy can reach a
 * dot by its page index. Call init whenever the page count changes, then playBy on each page
 * change; before init, or with positions past the last dot, playBy leaves those dots as they are.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * 分页指示点: one dot per page of a pager; the current page's dot is highlighted.
 */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * In dp, converted to pixels on each init; each dot gets half its size as margin on both
     * sides, so with 6 dp two neighbouring dots sit 3 + 3 = 6 dp apart, one dot width.
     */
    private static final int DOT_SIZE = 6;

    private final ArrayList<ImageView> mImageViews = new ArrayList<>();

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows count dots with the first one selected; a single page shows none.
     */
    public void init(int count) {
        // Clearing both the children and the list keeps them in step, so a second init replaces
        // the dots instead of adding to them.
        removeAllViews();
        mImageViews.clear();
        // A count of 0, 1 or less leaves the view and the list empty, and later playBy calls find
        // nothing to change.
        if (count <= 1) {
            return;
        }
        int size = ScreenUtil.getPxByDp(DOT_SIZE);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            dot.setImageResource(i == 0 ? R.drawable.indicator_point_select : R.drawable.indicator_point_nomal);
            addView(dot, lp);
            mImageViews.add(dot);
        }
    }

    /**
     * Moves the highlight from startPosition to nextPosition.
     */
    public void playBy(int startPosition, int nextPosition) {
        // Negative or equal positions fall back to dot 0: playBy(-1, 2) ends with dot 0 selected
        // and touches no other dot.
        if (startPosition < 0 || nextPosition < 0 || nextPosition == startPosition) {
            startPosition = nextPosition = 0;
        }
        // Only the upper bound needs checking here, since negatives were reset to 0 above.
        if (startPosition < mImageViews.size()) {
            mImageViews.get(startPosition).setImageResource(R.drawable.indicator_point_nomal);
        }
        if (nextPosition < mImageViews.size()) {
            mImageViews.get(nextPosition).setImageResource(R.drawable.indicator_point_select);
        }
    }
}
