/*
 * Contract for t_chat_limit access: insert a row, rewrite a row's count by time, and look one up
 * by time. Each method returns a deferred RxJava result that does nothing until it is subscribed.
 */
package com.garrotro.lovechat.data.room.dao;

import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean_Status_Count;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface ChatLimitDao {
    Completable insertChatLimit(Chat_Limit_Room_Bean chat_limit);

    Completable updateChatLimitCount(Chat_Limit_Room_Bean_Status_Count chat_limit_count);

    Maybe<Chat_Limit_Room_Bean> getChatLimitByTime(String time);
}
