package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

/**
 * What a custom-message drawer can put into a message row.
 */
public interface ICustomMessageViewGroup {

    /**
     * Puts view inside the bubble, in place of the default content; avatar, bubble and send state
     * stay.
     */
    void addMessageContentView(View view);

    /**
     * Puts view in place of the whole row (no avatar, no bubble), e.g. a centred system notice.
     */
    void addMessageItemView(View view);
}
