/*
 * Inflates title_bar_layout into itself in each constructor and caches the left and right groups,
 * three text views and three icons once, so every setter afterwards writes straight to a cached
 * view. Clicks go to the whole left and right groups, so an icon and its label share one tap
 * target. Only the right label and the right icon change visibility here: the right label hides
 * when its text is empty, and setRightIcon makes the icon visible with nothing here hiding it
 * again. Left and middle text are set as given, even when empty.
 */
package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * 标题栏: back on the left, title in the middle (with the chat-card badge after it when the peer
 * has one), more on the right.
 */
public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private LinearLayout mLeftGroup;
    private LinearLayout mRightGroup;
    private TextView mLeftTitle;
    private TextView mCenterTitle;
    private TextView mRightTitle;
    private ImageView mLeftIcon;
    private ImageView mRightIcon;
    private ImageView mMemberChatIcon;

    public TitleBarLayout(Context context) {
        super(context);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Has to run before any setter: inflating with this as the root adds the layout's views as
     * children, which is why findViewById on this finds them; a field whose id is not found stays
     * null and its setter throws.
     */
    private void init(Context context) {
        inflate(context, R.layout.title_bar_layout, this);
        mLeftGroup = findViewById(R.id.page_title_left_group);
        mRightGroup = findViewById(R.id.page_title_right_group);
        mLeftTitle = findViewById(R.id.page_title_left_text);
        mRightTitle = findViewById(R.id.page_title_right_text);
        mCenterTitle = findViewById(R.id.page_title);
        mLeftIcon = findViewById(R.id.page_title_left_icon);
        mRightIcon = findViewById(R.id.page_title_right_icon);
        mMemberChatIcon = findViewById(R.id.page_title_member_chat);
    }

    @Override
    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(OnClickListener listener) {
        mRightGroup.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        // A null position throws NullPointerException at the switch, since Java switches on an
        // enum by calling ordinal().
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case RIGHT:
                mRightTitle.setText(title);
                // Null and "" both hide the right label with GONE, so it frees its space; LEFT and
                // MIDDLE stay visible with empty text.
                mRightTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
                break;
            case MIDDLE:
                mCenterTitle.setText(title);
                break;
        }
    }

    /**
     * Shows the chat-card (畅聊卡) badge after the title.
     */
    public void setMemberChat(boolean memberChat) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room after the title.
        mMemberChatIcon.setVisibility(memberChat ? VISIBLE : GONE);
    }

    @Override
    public void setLeftIcon(int resId) {
        mLeftIcon.setImageResource(resId);
    }

    @Override
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
        // Made visible on every call; passing a resource id is the only way this class shows the
        // right icon.
        mRightIcon.setVisibility(View.VISIBLE);
    }
}
