package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.modules.chat;

/**
 * Keeps the state of an open group chat. The app has one-to-one chats only: the main screen just makes
 * sure the instance exists.
 */
public class GroupChatManagerKit {

    private static GroupChatManagerKit mKit;

    private GroupChatManagerKit() {
    }

    public static GroupChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new GroupChatManagerKit();
        }
        return mKit;
    }
}
