package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Draws custom messages (V2TIM_ELEM_TYPE_CUSTOM) into their row.
 */
public interface IOnCustomMessageDrawListener {
    void onDraw(ICustomMessageViewGroup parent, MessageInfo info);
}
