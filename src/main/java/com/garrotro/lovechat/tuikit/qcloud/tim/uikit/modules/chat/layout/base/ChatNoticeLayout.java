package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrotro.lovechat.R;

/**
 * 聊天界面顶部的提示条: a line of text under the title bar. It is hidden until shown; while
 * alwaysShow(true) holds, hiding it has no effect.
 */
public class ChatNoticeLayout extends LinearLayout {

    private TextView mContent;
    private boolean mAwaysShow;

    public ChatNoticeLayout(Context context) {
        super(context);
        init();
    }

    public ChatNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.chat_notice_layout, this);
        mContent = findViewById(R.id.notice_content);
    }

    public TextView getContent() {
        return mContent;
    }

    /**
     * While true the notice is shown and later hides are ignored.
     */
    public void alwaysShow(boolean show) {
        mAwaysShow = show;
        if (mAwaysShow) {
            super.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (mAwaysShow) {
            super.setVisibility(View.VISIBLE);
        } else {
            super.setVisibility(visibility);
        }
    }
}
