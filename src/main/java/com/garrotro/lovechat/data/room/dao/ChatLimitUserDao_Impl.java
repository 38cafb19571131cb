/*
 * Implements ChatLimitUserDao for the t_chat_limit_user table on a RoomDatabase. The constructor
 * builds one insert adapter and three update adapters; each turns a bean into bound SQL parameters
 * and writes the boolean pass flags as 1 or 0. Each write method wraps its adapter in a
 * transaction inside Completable.fromCallable, so it runs only on subscription and again on every
 * one. The lookup binds im_id and time at once into a pooled statement and, on subscription, maps
 * the first matching row to a new bean or completes empty. The updates match on im_id only, while
 * the lookup needs both im_id and time.
 */
package com.garrotro.lovechat.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Count;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Friend;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean_Status_Gift;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatLimitUserDao_Impl implements ChatLimitUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat_Limit_User_Room_Bean> __insertionAdapterOfChat_Limit_User_Room_Bean;

  /**
   * Writes im_id, count and time of the rows matched by im_id; the pass flags keep their stored
   * values.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Count> __updateAdapterOfChat_Limit_User_Room_Bean_Status_CountAsChat_Limit_User_Room_Bean;

  /**
   * Writes only one_pass, plus im_id onto itself, for the rows matched by im_id.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Gift> __updateAdapterOfChat_Limit_User_Room_Bean_Status_GiftAsChat_Limit_User_Room_Bean;

  /**
   * Writes only two_pass, plus im_id onto itself, for the rows matched by im_id.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Friend> __updateAdapterOfChat_Limit_User_Room_Bean_Status_FriendAsChat_Limit_User_Room_Bean;

  public ChatLimitUserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat_Limit_User_Room_Bean = new EntityInsertionAdapter<Chat_Limit_User_Room_Bean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Full row insert. OR REPLACE drops any existing row that clashes on a unique key of
        // t_chat_limit_user, so all three flags are reset from the bean, not merged with the
        // stored ones.
        return "INSERT OR REPLACE INTO `t_chat_limit_user` (`im_id`,`count`,`time`,`one_pass`,`two_pass`,`three_pass`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_User_Room_Bean value) {
        if (value.im_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.im_id);
        }
        stmt.bindLong(2, value.count);
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
        final int _tmp;
        // Flags are stored as 1 for true and 0 for false, and the query below reads any nonzero
        // value back as true.
        _tmp = value.one_pass ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.two_pass ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.three_pass ? 1 : 0;
        stmt.bindLong(6, _tmp_2);
      }
    };
    this.__updateAdapterOfChat_Limit_User_Room_Bean_Status_CountAsChat_Limit_User_Room_Bean = new EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Count>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on im_id alone, not time, so every row with this im_id gets the new count
        // and time. Example: a row ("a", time "t1") updated with ("a", 3, "t2") ends with count 3
        // and time "t2", so a later lookup of ("a", "t1") completes empty.
        return "UPDATE OR ABORT `t_chat_limit_user` SET `im_id` = ?,`count` = ?,`time` = ? WHERE `im_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_User_Room_Bean_Status_Count value) {
        if (value.im_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.im_id);
        }
        stmt.bindLong(2, value.count);
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
        // Placeholder 4 repeats im_id for the WHERE clause; a null im_id gives im_id = NULL, which
        // matches no row.
        if (value.im_id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.im_id);
        }
      }
    };
    this.__updateAdapterOfChat_Limit_User_Room_Bean_Status_GiftAsChat_Limit_User_Room_Bean = new EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Gift>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only one_pass changes; count, time, two_pass and three_pass keep their stored values.
        return "UPDATE OR ABORT `t_chat_limit_user` SET `im_id` = ?,`one_pass` = ? WHERE `im_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_User_Room_Bean_Status_Gift value) {
        if (value.im_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.im_id);
        }
        final int _tmp;
        // false binds 0 and true binds 1, the same encoding the insert uses.
        _tmp = value.one_pass ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.im_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.im_id);
        }
      }
    };
    this.__updateAdapterOfChat_Limit_User_Room_Bean_Status_FriendAsChat_Limit_User_Room_Bean = new EntityDeletionOrUpdateAdapter<Chat_Limit_User_Room_Bean_Status_Friend>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the one_pass update but targets two_pass; one_pass, three_pass, count and
        // time are left as stored.
        return "UPDATE OR ABORT `t_chat_limit_user` SET `im_id` = ?,`two_pass` = ? WHERE `im_id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_User_Room_Bean_Status_Friend value) {
        if (value.im_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.im_id);
        }
        final int _tmp;
        _tmp = value.two_pass ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.im_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.im_id);
        }
      }
    };
  }

  @Override
  public Completable insertChatLimitUser(final Chat_Limit_User_Room_Bean chat_limit_user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Insert, success mark and endTransaction run in that order on each subscription. An
        // exception from insert skips the mark, so endTransaction rolls back and the Completable
        // errors.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChat_Limit_User_Room_Bean.insert(chat_limit_user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateChatUserLimitCount(
      final Chat_Limit_User_Room_Bean_Status_Count chat_limit_user_count) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The changed-row count is not checked, so an im_id with no stored row still completes
          // normally.
          __updateAdapterOfChat_Limit_User_Room_Bean_Status_CountAsChat_Limit_User_Room_Bean.handle(chat_limit_user_count);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateChatUserLimitGift(
      final Chat_Limit_User_Room_Bean_Status_Gift chat_limit_user_gift) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with the count update, a missing row is not an error.
          __updateAdapterOfChat_Limit_User_Room_Bean_Status_GiftAsChat_Limit_User_Room_Bean.handle(chat_limit_user_gift);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateChatUserLimitFriend(
      final Chat_Limit_User_Room_Bean_Status_Friend chat_limit_user_friend) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // As with the other updates, a missing row is not an error.
          __updateAdapterOfChat_Limit_User_Room_Bean_Status_FriendAsChat_Limit_User_Room_Bean.handle(chat_limit_user_friend);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Chat_Limit_User_Room_Bean> getChatLimitUserByImId(final String im_id,
      final String time) {
    // Both placeholders must match. A null for either binds NULL, which equals nothing, so the
    // Maybe completes empty.
    final String _sql = "SELECT * FROM t_chat_limit_user WHERE im_id = ? and time = ?";
    // Both arguments are bound here, when the method is called, into a pooled statement that is
    // held until finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (im_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, im_id);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    return Maybe.fromCallable(new Callable<Chat_Limit_User_Room_Bean>() {
      @Override
      public Chat_Limit_User_Room_Bean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are resolved once by column name; if any of these six columns is missing, the
          // call throws on subscription.
          final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfOnePass = CursorUtil.getColumnIndexOrThrow(_cursor, "one_pass");
          final int _cursorIndexOfTwoPass = CursorUtil.getColumnIndexOrThrow(_cursor, "two_pass");
          final int _cursorIndexOfThreePass = CursorUtil.getColumnIndexOrThrow(_cursor, "three_pass");
          final Chat_Limit_User_Room_Bean _result;
          // Only the first row is read, in cursor order. No matching row gives null, which
          // Maybe.fromCallable turns into an empty completion.
          if (_cursor.moveToFirst()) {
            _result = new Chat_Limit_User_Room_Bean();
            if (_cursor.isNull(_cursorIndexOfImId)) {
              _result.im_id = null;
            } else {
              _result.im_id = _cursor.getString(_cursorIndexOfImId);
            }
            _result.count = _cursor.getInt(_cursorIndexOfCount);
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _result.time = null;
            } else {
              _result.time = _cursor.getString(_cursorIndexOfTime);
            }
            // Flags come back as integers; nonzero maps to true, matching the 1 or 0 the adapters
            // write.
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOnePass);
            _result.one_pass = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfTwoPass);
            _result.two_pass = _tmp_1 != 0;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfThreePass);
            _result.three_pass = _tmp_2 != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool only when this callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: every field maps to a String or integer column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
