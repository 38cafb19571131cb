/*
 * Does the same removal step as the flexbox variant, but for images held in a LinearLayout inside
 * an item view. The click drops the entry at the tapped frame's tagged position, then passes the
 * list, label, index and containers to ImageUtil.updateListImg.
 */
package com.garrotro.lovechat.tools;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrotro.lovechat.app.i.OnLimitClickListener;

import java.util.List;

public final class ImageClickListener implements OnLimitClickListener {
    public final Context context;
    public final FrameLayout frameLayout;
    public final List list;
    public final TextView textView;
    public final String text;
    public final int index;
    public final View itemView;
    public final LinearLayout linearLayout;

    public ImageClickListener(Context context, FrameLayout frameLayout, List list, TextView textView, String text, int index, View itemView, LinearLayout linearLayout) {
        this.context = context;
        this.frameLayout = frameLayout;
        this.list = list;
        this.textView = textView;
        this.text = text;
        this.index = index;
        this.itemView = itemView;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // Removal runs before the refresh call, so ImageUtil.updateListImg receives the list
        // without the tapped image; for example, a tag of 2 removes the third entry.
        list.remove((int) frameLayout.getTag());
        ImageUtil.updateListImg(context, list, textView, text, index, itemView, linearLayout);
    }
}
