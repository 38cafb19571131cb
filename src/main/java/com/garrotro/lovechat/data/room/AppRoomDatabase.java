package com.garrotro.lovechat.data.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Remark_Room_Bean;
import com.garrotro.lovechat.data.room.dao.ChatLimitDao;
import com.garrotro.lovechat.data.room.dao.ChatLimitUserDao;
import com.garrotro.lovechat.data.room.dao.MessageDao;
import com.garrotro.lovechat.data.room.dao.RemarkDao;
import com.tencent.imsdk.v2.V2TIMManager;

/**
 * Room database of the signed-in user: conversation rows (t_message), the daily chat limits
 * (t_chat_limit, t_chat_limit_user) and remarks (t_remark). The file is named after the IM login
 * user, so each account keeps its own rows; destroyInstance closes it at logout and the next
 * getInstance opens the file of whoever is signed in then.
 */
@Database(entities = {Message_Room_Bean.class, Chat_Limit_Room_Bean.class, Chat_Limit_User_Room_Bean.class, Remark_Room_Bean.class},
        version = 1, exportSchema = false)
public abstract class AppRoomDatabase extends RoomDatabase {

    private static volatile AppRoomDatabase INSTANCE;

    public abstract MessageDao messageDao();

    public abstract ChatLimitDao chatLimitDao();

    public abstract ChatLimitUserDao chatLimitUserDao();

    public abstract RemarkDao remarkDao();

    public static AppRoomDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppRoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppRoomDatabase.class,
                            V2TIMManager.getInstance().getLoginUser() + "_lovechat_room.db")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 关闭当前用户的数据库，下次getInstance时按登录用户重新打开
     */
    public void destroyInstance() {
        synchronized (AppRoomDatabase.class) {
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
        if (isOpen()) {
            close();
        }
    }
}
