// Stand-in for marqueen's com.gongwen.marqueen.SimpleMF (marqueen is not served): the factory that
// turns a list of texts into one single-line TextView each, for SimpleMarqueeView to flip through.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF<E extends CharSequence> {
    private final Context mContext;
    private final List<TextView> mViews = new ArrayList<>();

    public SimpleMF(Context context) {
        mContext = context;
    }

    public void setData(List<E> data) {
        mViews.clear();
        if (data == null) {
            return;
        }
        for (E item : data) {
            TextView tv = new TextView(mContext);
            tv.setText(item);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            mViews.add(tv);
        }
    }

    public List<TextView> getMarqueeViews() {
        return mViews;
    }
}
