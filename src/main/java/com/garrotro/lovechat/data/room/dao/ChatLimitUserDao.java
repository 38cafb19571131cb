/*
 * Contract for t_chat_limit_user access: insert a full row, make three partial updates, and look a
 * row up by both im_id and time. In the shown implementation each update matches rows on im_id and
 * changes either count and time, one_pass, or two_pass. All results are deferred RxJava types.
 */
package com.garrotro.lovechat.data.room.dao;

import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Count;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Friend;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Gift;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ChatLimitUserDao {
    Completable insertChatLimitUser(Chat_Limit_User_Room_Bean chat_limit_user);

    Completable updateChatUserLimitCount(Chat_Limit_User_Room_Bean_Status_Count chat_limit_user_count);

    Completable updateChatUserLimitGift(Chat_Limit_User_Room_Bean_Status_Gift chat_limit_user_gift);

    Completable updateChatUserLimitFriend(Chat_Limit_User_Room_Bean_Status_Friend chat_limit_user_friend);

    Maybe<Chat_Limit_User_Room_Bean> getChatLimitUserByImId(String im_id, String time);

}
