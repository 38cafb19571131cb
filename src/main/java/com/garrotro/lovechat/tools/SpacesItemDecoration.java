package com.garrotro.lovechat.tools;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between RecyclerView items, in pixels. With one value it is the gap below each item; with
 * three it is the left and right margin and the gap below each item, the first item also getting
 * the top one.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(int space) {
        this(0, 0, 0, space);
    }

    public SpacesItemDecoration(int leftRight, int top, int bottom) {
        this(leftRight, top, leftRight, bottom);
    }

    private SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = left;
        outRect.right = right;
        outRect.bottom = bottom;
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? top : 0;
    }
}
