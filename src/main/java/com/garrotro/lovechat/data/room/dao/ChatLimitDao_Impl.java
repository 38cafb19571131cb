/*
 * Implements ChatLimitDao on a RoomDatabase. The constructor builds one insert adapter and one
 * update adapter, whose SQL and bind steps map bean fields to t_chat_limit columns. Each write
 * method wraps an adapter call in a transaction inside Completable.fromCallable, so nothing
 * touches the database until subscription, and every subscription repeats the write. The query
 * method binds its argument at once into a pooled RoomSQLiteQuery. On subscription it reads at
 * most the first matching row into a new bean and emits it, or completes empty. No method picks a
 * thread; the work runs wherever the subscriber runs it.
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

import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean_Status_Count;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChatLimitDao_Impl implements ChatLimitDao {
  /**
   * Shared database: every adapter and query below runs against it, and the write methods use it
   * to open and close their transactions.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter for whole Chat_Limit_Room_Bean rows, built once in the constructor and reused
   * by every insertChatLimit call.
   */
  private final EntityInsertionAdapter<Chat_Limit_Room_Bean> __insertionAdapterOfChat_Limit_Room_Bean;

  /**
   * Update adapter fed with Chat_Limit_Room_Bean_Status_Count values; it writes only time and
   * count, so the stored gift is kept.
   */
  private final EntityDeletionOrUpdateAdapter<Chat_Limit_Room_Bean_Status_Count> __updateAdapterOfChat_Limit_Room_Bean_Status_CountAsChat_Limit_Room_Bean;

  public ChatLimitDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat_Limit_Room_Bean = new EntityInsertionAdapter<Chat_Limit_Room_Bean>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE: when the new row clashes with a unique key of t_chat_limit, SQLite deletes
        // the old row and inserts this one, so gift and count both come from the bean.
        return "INSERT OR REPLACE INTO `t_chat_limit` (`time`,`gift`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_Room_Bean value) {
        // Placeholders are 1-based and follow the column list above; a null String is bound as SQL
        // NULL through bindNull.
        if (value.time == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.time);
        }
        if (value.gift == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.gift);
        }
        // The int count widens to the long that bindLong takes.
        stmt.bindLong(3, value.count);
      }
    };
    this.__updateAdapterOfChat_Limit_Room_Bean_Status_CountAsChat_Limit_Room_Bean = new EntityDeletionOrUpdateAdapter<Chat_Limit_Room_Bean_Status_Count>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // time is bound twice, as the new value and as the WHERE key, so the row keeps its time
        // and only count changes. OR ABORT undoes just this statement on a constraint error and
        // throws.
        return "UPDATE OR ABORT `t_chat_limit` SET `time` = ?,`count` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final Chat_Limit_Room_Bean_Status_Count value) {
        if (value.time == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.time);
        }
        stmt.bindLong(2, value.count);
        // Same null handling as placeholder 1; with a null time the WHERE clause becomes time =
        // NULL, which SQL never treats as true, so no row is updated.
        if (value.time == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.time);
        }
      }
    };
  }

  @Override
  public Completable insertChatLimit(final Chat_Limit_Room_Bean chat_limit) {
    // The insert is deferred until subscription. An exception from insert skips
    // setTransactionSuccessful, so endTransaction rolls back and the Completable signals the
    // error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChat_Limit_Room_Bean.insert(chat_limit);
          // The success mark must come after the write and before endTransaction; without it
          // endTransaction rolls the insert back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateChatLimitCount(final Chat_Limit_Room_Bean_Status_Count chat_limit_count) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, and that number is dropped: when no row has
          // this time, the Completable still completes normally.
          __updateAdapterOfChat_Limit_Room_Bean_Status_CountAsChat_Limit_Room_Bean.handle(chat_limit_count);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Chat_Limit_Room_Bean> getChatLimitByTime(final String time) {
    // The argument is bound now, when the method is called, not at subscription, so the returned
    // Maybe always queries the time passed here.
    final String _sql = "SELECT * FROM t_chat_limit WHERE time = ?";
    // The statement comes from Room's shared pool, sized for one argument, and goes back only
    // through release in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    return Maybe.fromCallable(new Callable<Chat_Limit_Room_Bean>() {
      @Override
      public Chat_Limit_Room_Bean call() throws Exception {
        // Runs on the subscribing thread; the finally block closes the cursor whether mapping
        // succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before reading; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfGift = CursorUtil.getColumnIndexOrThrow(_cursor, "gift");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final Chat_Limit_Room_Bean _result;
          // Only the first row is read. With several rows sharing a time, the one the cursor
          // yields first is returned, since there is no ORDER BY. With none, the callable returns
          // null, which Maybe.fromCallable turns into an empty completion, not an error.
          if (_cursor.moveToFirst()) {
            _result = new Chat_Limit_Room_Bean();
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _result.time = null;
            } else {
              _result.time = _cursor.getString(_cursorIndexOfTime);
            }
            if (_cursor.isNull(_cursorIndexOfGift)) {
              _result.gift = null;
            } else {
              _result.gift = _cursor.getString(_cursorIndexOfGift);
            }
            _result.count = _cursor.getInt(_cursorIndexOfCount);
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
        // The statement returns to the pool only when this callable is garbage-collected, so until
        // then the Maybe can be subscribed again with the same bound argument.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed: every field maps directly to a String or integer column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
