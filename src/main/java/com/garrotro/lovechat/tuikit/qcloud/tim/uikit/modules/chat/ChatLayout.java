package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.base.ITitleBarLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 单聊界面 (one-to-one). setChatInfo may be called again for the same chat (the chat screen does
 * so on every resume): then the shown messages stay and the chat is only marked read; a different
 * chat starts over.
 */
public class ChatLayout extends AbsChatLayout {

    private ChatInfo mChatInfo;

    public ChatLayout(Context context) {
        super(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initDefault() {
        super.initDefault();
        getAtInfoLayout().setVisibility(View.GONE);
    }

    @Override
    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    @Override
    public void setChatInfo(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return;
        }
        boolean sameChat = mChatInfo != null && mChatInfo.getId() != null && mChatInfo.getId().equals(chatInfo.getId());
        mChatInfo = chatInfo;
        getTitleBar().setTitle(chatInfo.getChatName(), ITitleBarLayout.POSITION.MIDDLE);
        getInputLayout().setChatInfo(chatInfo);
        if (sameChat) {
            markRead();
        } else {
            startChat();
        }
    }
}
