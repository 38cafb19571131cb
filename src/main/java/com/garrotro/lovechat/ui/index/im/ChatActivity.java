package com.garrotro.lovechat.ui.index.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.garrotro.lovechat.R;
import com.garrotro.lovechat.app.base.BaseActivity;
import com.garrotro.lovechat.app.d.AppComponent;
import com.garrotro.lovechat.base.GlobalVariable;
import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.imsdk.v2.V2TIMConversation;

/**
 * 聊天页: hosts ChatFragment. Most starters put a ready ChatInfo under "chatInfo"; the message
 * notification (App) sends the CHAT_INFO_ID/TYPE/NAME/IMAGE extras instead, from which the
 * ChatInfo is built here. A search result adds "CHAT_SEARCH_MSG_ID", the message to scroll to.
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_base1, null);
    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager restores the fragment with its arguments.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_content) == null) {
            chat(getIntent());
        }
    }

    private void chat(Intent intent) {
        ChatInfo chatInfo = (ChatInfo) intent.getSerializableExtra(GlobalVariable.CHAT_INFO);
        if (chatInfo == null && !TextUtils.isEmpty(intent.getStringExtra(GlobalVariable.CHAT_INFO_ID))) {
            chatInfo = new ChatInfo();
            chatInfo.setId(intent.getStringExtra(GlobalVariable.CHAT_INFO_ID));
            chatInfo.setType(intent.getIntExtra(GlobalVariable.CHAT_INFO_TYPE, V2TIMConversation.V2TIM_C2C));
            chatInfo.setChatName(intent.getStringExtra(GlobalVariable.CHAT_INFO_NAME));
            chatInfo.setHeadImage(intent.getStringExtra(GlobalVariable.CHAT_INFO_IMAGE));
        }
        // Without a chat partner there is nothing to show.
        if (chatInfo == null) {
            finish();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable(GlobalVariable.CHAT_INFO, chatInfo);
        bundle.putString(GlobalVariable.CHAT_SEARCH_MSG_ID, intent.getStringExtra(GlobalVariable.CHAT_SEARCH_MSG_ID));

        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
