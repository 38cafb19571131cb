/*
 * Handles a remove click on one image tile shown in a FlexboxLayout. It deletes that tile's entry
 * from the shared list by position, then hands the shortened list and the values captured at
 * construction to ImageUtil.updateListImgFBL.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.garrotro.lovechat.app.i.OnLimitClickListener;

import java.util.List;

public final class FlexboxImageClickListener implements OnLimitClickListener {
    public final FrameLayout frameLayout;
    public final List list;
    public final Context context;
    public final TextView textView;
    public final String text;
    public final int index;
    public final FlexboxLayout flexboxLayout;

    public FlexboxImageClickListener(FrameLayout frameLayout, List list, Context context, TextView textView, String text, int index, FlexboxLayout flexboxLayout) {
        this.frameLayout = frameLayout;
        this.list = list;
        this.context = context;
        this.textView = textView;
        this.text = text;
        this.index = index;
        this.flexboxLayout = flexboxLayout;
    }

    @Override
    public final void onClick(View view) {
        // The int cast makes this List.remove(int index), not remove(Object). The frame's tag must
        // therefore hold an Integer position inside the list, or the unboxing or the removal
        // throws.
        list.remove((int) frameLayout.getTag());
        ImageUtil.updateListImgFBL(context, list, textView, text, index, flexboxLayout);
    }
}
