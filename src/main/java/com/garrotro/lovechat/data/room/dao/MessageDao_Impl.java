/*
 * Stores and reads chat-list entries in the SQLite table t_message through a RoomDatabase, mapping
 * each row to a Message_Room_Bean and back. The constructor builds six statement adapters: a
 * full-row insert-or-replace, a delete by _id, a full-row update, and three partial updates that
 * rewrite only is_top, name or last_message. Each write method wraps one adapter call in a
 * transaction. The Completable and Single variants defer that work until subscription, while the
 * _IO variants run it at once on the calling thread. Each read method binds its parameters into a
 * pooled RoomSQLiteQuery, then copies every cursor row column by column into a new bean, turning
 * SQL NULL into null strings and stored integers into booleans.
 */
package com.garrotro.lovechat.data.room.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotro.lovechat.data.room.bean.Message_Room_Bean;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_LastMessage;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Name;
import com.garrotro.lovechat.data.room.bean.Message_Room_Bean_Status_Top;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds only the database and the adapters, all final and set once in the constructor. Every
 * public method builds its own statement or reuses an adapter, so no per-call state is kept on the
 * instance.
 */
public final class MessageDao_Impl implements MessageDao {
  /**
   * Every adapter and query runs against this database, and it also supplies the beginTransaction,
   * setTransactionSuccessful and endTransaction calls that bracket each write.
   */
  private final RoomDatabase __db;

  /**
   * Writes all fourteen columns of a bean. Because the SQL says INSERT OR REPLACE, an insert that
   * collides with an existing row's unique key replaces that row instead of failing, so inserting
   * a bean whose _id is already stored overwrites it.
   */
  private final EntityInsertionAdapter<Message_Room_Bean> __insertionAdapterOfMessage_Room_Bean;

  /**
   * Matches rows only on _id, so every other field of the bean passed in is ignored when deleting.
   */
  private final EntityDeletionOrUpdateAdapter<Message_Room_Bean> __deletionAdapterOfMessage_Room_Bean;

  /**
   * Rewrites all fourteen columns of the row whose _id matches. OR ABORT makes a constraint
   * violation abort the statement and throw, which then rolls back the surrounding transaction.
   */
  private final EntityDeletionOrUpdateAdapter<Message_Room_Bean> __updateAdapterOfMessage_Room_Bean;

  /**
   * Partial update that touches only _id and is_top, so the row's other columns keep their stored
   * values.
   */
  private final EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_Top> __updateAdapterOfMessage_Room_Bean_Status_TopAsMessage_Room_Bean;

  /**
   * Partial update that touches only _id and name, leaving every other column as stored.
   */
  private final EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_Name> __updateAdapterOfMessage_Room_Bean_Status_NameAsMessage_Room_Bean;

  /**
   * Partial update that touches only _id and last_message, leaving every other column as stored.
   */
  private final EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_LastMessage> __updateAdapterOfMessage_Room_Bean_Status_LastMessageAsMessage_Room_Bean;

  /**
   * Builds all six adapters up front. Each adapter pairs its SQL text with a bind method whose
   * placeholder indices must follow the column order in that SQL.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage_Room_Bean = new EntityInsertionAdapter<Message_Room_Bean>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow the column list left to right, so bind must fill
        // indices 1 to 14 in exactly this order. Adding a column means changing both this text and
        // bind together.
        return "INSERT OR REPLACE INTO `t_message` (`_id`,`name`,`time`,`avatar`,`last_message`,`is_top`,`type`,`unread`,`vip`,`vip_end_time`,`im_id`,`is_self`,`vip_chat_end_time`,`ext`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean value) {
        // Android's bindString does not accept null, so each nullable String field is checked
        // first and bound as SQL NULL when it is missing.
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        // Primitive fields such as time cannot be null, so they are bound directly with no check.
        stmt.bindLong(3, value.time);
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.last_message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.last_message);
        }
        final int _tmp;
        // SQLite has no boolean type, so is_top is stored as 1 for true and 0 for false. The read
        // paths treat any non-zero value as true.
        _tmp = value.is_top ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The int fields type, unread and vip are widened to long for bindLong; the stored value
        // does not change.
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.unread);
        stmt.bindLong(9, value.vip);
        stmt.bindLong(10, value.vip_end_time);
        if (value.im_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.im_id);
        }
        // is_self follows the same 1/0 encoding as is_top.
        final int _tmp_1;
        _tmp_1 = value.is_self ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.vip_chat_end_time);
        if (value.ext == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ext);
        }
      }
    };
    this.__deletionAdapterOfMessage_Room_Bean = new EntityDeletionOrUpdateAdapter<Message_Room_Bean>(__db) {
      @Override
      public String createQuery() {
        // Deletes by _id alone. If the key is null, the clause becomes _id = NULL, which is never
        // true in SQL, so nothing is deleted.
        return "DELETE FROM `t_message` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
      }
    };
    this.__updateAdapterOfMessage_Room_Bean = new EntityDeletionOrUpdateAdapter<Message_Room_Bean>(__db) {
      @Override
      public String createQuery() {
        // Has fifteen placeholders: fourteen for the SET list and a fifteenth for the WHERE key.
        return "UPDATE OR ABORT `t_message` SET `_id` = ?,`name` = ?,`time` = ?,`avatar` = ?,`last_message` = ?,`is_top` = ?,`type` = ?,`unread` = ?,`vip` = ?,`vip_end_time` = ?,`im_id` = ?,`is_self` = ?,`vip_chat_end_time` = ?,`ext` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.time);
        if (value.avatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.avatar);
        }
        if (value.last_message == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.last_message);
        }
        final int _tmp;
        _tmp = value.is_top ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.type);
        stmt.bindLong(8, value.unread);
        stmt.bindLong(9, value.vip);
        stmt.bindLong(10, value.vip_end_time);
        if (value.im_id == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.im_id);
        }
        final int _tmp_1;
        _tmp_1 = value.is_self ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.vip_chat_end_time);
        if (value.ext == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.ext);
        }
        // The WHERE key at index 15 comes from the same _id field that index 1 writes. The row is
        // found by its current _id and keeps it, so this adapter cannot move a row to a new _id.
        if (value._id == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value._id);
        }
      }
    };
    this.__updateAdapterOfMessage_Room_Bean_Status_TopAsMessage_Room_Bean = new EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_Top>(__db) {
      @Override
      public String createQuery() {
        // Has three placeholders: _id, the new is_top value, and the WHERE key.
        return "UPDATE OR ABORT `t_message` SET `_id` = ?,`is_top` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean_Status_Top value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        final int _tmp;
        // Encodes is_top as 1 or 0, the same way the full-row adapters do.
        _tmp = value.is_top ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Index 3 is the WHERE key and reuses _id. A null _id matches no row, so the update
        // changes nothing and counts 0.
        if (value._id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value._id);
        }
      }
    };
    this.__updateAdapterOfMessage_Room_Bean_Status_NameAsMessage_Room_Bean = new EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_Name>(__db) {
      @Override
      public String createQuery() {
        // Only name is rewritten; _id is set to the same value it is matched on.
        return "UPDATE OR ABORT `t_message` SET `_id` = ?,`name` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean_Status_Name value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        // A null name is stored as SQL NULL, so this clears the stored name instead of skipping
        // it.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value._id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value._id);
        }
      }
    };
    this.__updateAdapterOfMessage_Room_Bean_Status_LastMessageAsMessage_Room_Bean = new EntityDeletionOrUpdateAdapter<Message_Room_Bean_Status_LastMessage>(__db) {
      @Override
      public String createQuery() {
        // Only last_message is rewritten; _id is set to the same value it is matched on.
        return "UPDATE OR ABORT `t_message` SET `_id` = ?,`last_message` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message_Room_Bean_Status_LastMessage value) {
        if (value._id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value._id);
        }
        // A null last_message is stored as SQL NULL, so this clears it instead of leaving the old
        // text.
        if (value.last_message == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.last_message);
        }
        if (value._id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value._id);
        }
      }
    };
  }

  /**
   * Returns at once without touching the database. The insert runs each time the Completable is
   * subscribed, so subscribing twice inserts twice, and the REPLACE rule makes the second insert
   * overwrite the first.
   */
  @Override
  public Completable insertMessage(final Message_Room_Bean message) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction is opened before the insert, so an exception from the adapter skips
        // setTransactionSuccessful and endTransaction rolls the insert back. The exception then
        // reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage_Room_Bean.insert(message);
          // Marks the transaction for commit. endTransaction in the finally block then commits,
          // and without this call it would roll back even on success.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Inserts every bean of the list in one transaction, so a failure on any element rolls back all
   * earlier ones in the same call. An empty list inserts nothing and completes normally.
   */
  @Override
  public Completable insertMessageList(final List<Message_Room_Bean> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMessage_Room_Bean.insert(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs synchronously on the caller's thread and returns the inserted row's id, boxed into a
   * Long. The caller must already be off the main thread, because RoomDatabase checks for the main
   * thread when the transaction begins, unless main-thread queries were allowed.
   */
  @Override
  public Long insertMessage_IO(final Message_Room_Bean message) {
    // Checks that the caller is not inside a suspending transaction before this blocking
    // transaction starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the row written. Under REPLACE this is the
      // id of the new row that took the old row's place.
      final Long _result = __insertionAdapterOfMessage_Room_Bean.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the number of rows actually removed, summed over all beans passed in. For example, three
   * beans where only two _id values exist in the table emit 2, and an empty varargs array emits 0.
   */
  @Override
  public Single<Integer> deleteMessages(final Message_Room_Bean... messages) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple runs the delete once per bean and adds up the rows each call affected.
          // All of those deletes share this one transaction.
          _total +=__deletionAdapterOfMessage_Room_Bean.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Updates every bean in one transaction and discards the row count. A bean whose _id is absent
   * changes nothing and raises no error.
   */
  @Override
  public Completable updateMessages(final Message_Room_Bean... messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If one update aborts on a constraint, the exception skips the commit and every update
          // already made in this call is rolled back.
          __updateAdapterOfMessage_Room_Bean.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Same as updateMessages but takes a List. An empty list still opens and commits an empty
   * transaction.
   */
  @Override
  public Completable updateMessagesList(final List<Message_Room_Bean> messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMessage_Room_Bean.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs synchronously and returns how many rows the full-row update changed: 0 when no row has
   * the bean's _id, otherwise the count of rows matched on _id.
   */
  @Override
  public Integer updateMessages_IO(final Message_Room_Bean message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle runs the update for one bean and returns its affected-row count. Starting _total at
      // 0 keeps the result at 0 when nothing matches.
      _total +=__updateAdapterOfMessage_Room_Bean.handle(message);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Emits the number of rows whose is_top changed for the given _id. An emitted 0 lets a caller
   * tell that no stored row had that key.
   */
  @Override
  public Single<Integer> updateMessagesTop(final Message_Room_Bean_Status_Top message) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // Only is_top is written, so name, last_message and the rest of the row are left as
          // stored.
          _total +=__updateAdapterOfMessage_Room_Bean_Status_TopAsMessage_Room_Bean.handle(message);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Renames each listed row in one transaction. Beans whose _id is not stored are skipped
   * silently, because no count is returned.
   */
  @Override
  public Completable updateMessagesName(final Message_Room_Bean_Status_Name... messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All renames commit together, or none of them do if any one throws.
          __updateAdapterOfMessage_Room_Bean_Status_NameAsMessage_Room_Bean.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Replaces last_message on each listed row in one transaction and leaves every other column
   * untouched.
   */
  @Override
  public Completable updateMessagesLastMessage(
      final Message_Room_Bean_Status_LastMessage... messages) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole batch commits together, or rolls back if any single update throws.
          __updateAdapterOfMessage_Room_Bean_Status_LastMessageAsMessage_Room_Bean.handleMultiple(messages);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Binds the id at call time, not at subscription, so the returned Single always queries the uid
   * passed here. A missing row is delivered as an error, not as null.
   */
  @Override
  public Single<Message_Room_Bean> getMessageById(final String uid) {
    final String _sql = "SELECT * FROM t_message WHERE _id = ? LIMIT 1";
    // Takes a statement with one argument slot from Room's shared pool. It is returned to the pool
    // only in finalize, so it lives as long as the Single that holds it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL. Since _id = NULL never matches, the query finds no row and the Single
    // fails with EmptyResultSetException.
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // The Callable runs on each subscription and reuses the same bound statement every time.
    return RxRoom.createSingle(new Callable<Message_Room_Bean>() {
      @Override
      public Message_Room_Bean call() throws Exception {
        // Opens a cursor over the bound query. The try/finally below makes sure it is closed even
        // if the row mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up column positions by name once per run, so the table's column order does not
          // matter. A column missing from the result makes getColumnIndexOrThrow throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
          final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
          final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
          final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final Message_Room_Bean _result;
          // moveToFirst returns false on an empty cursor, and that is the only way _result ends up
          // null.
          if (_cursor.moveToFirst()) {
            _result = new Message_Room_Bean();
            // String columns are checked for NULL so that the bean field gets Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            // time, like the other primitive fields, is read without a NULL check because the bean
            // field cannot hold null.
            _result.time = _cursor.getLong(_cursorIndexOfTime);
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _result.avatar = null;
            } else {
              _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _result.last_message = null;
            } else {
              _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            // Decodes the stored integer with != 0, so 0 becomes false and 1, or any other
            // non-zero value such as 2, becomes true.
            _result.is_top = _tmp != 0;
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.unread = _cursor.getInt(_cursorIndexOfUnread);
            _result.vip = _cursor.getInt(_cursorIndexOfVip);
            _result.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
            if (_cursor.isNull(_cursorIndexOfImId)) {
              _result.im_id = null;
            } else {
              _result.im_id = _cursor.getString(_cursorIndexOfImId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
            _result.is_self = _tmp_1 != 0;
            _result.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _result.ext = null;
            } else {
              _result.ext = _cursor.getString(_cursorIndexOfExt);
            }
          } else {
            _result = null;
          }
          // An RxJava Single cannot emit null, so an empty result becomes an
          // EmptyResultSetException whose message includes the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor after each run, on both success and error. The statement stays open
          // so a later subscription can run the query again.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when this Callable is garbage collected, so the exact
      // release time depends on the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds an IN query with one placeholder per requested id and emits every matching row. A null
   * userIds throws NullPointerException right here when size is called, before any Single is
   * created.
   */
  @Override
  public Single<List<Message_Room_Bean>> loadAllByIds(final List<String> userIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM t_message WHERE _id IN (");
    final int _inputSize = userIds.size();
    // Appends one comma-separated ? for each id. For three ids the SQL becomes SELECT * FROM
    // t_message WHERE _id IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, because this query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding starts at index 1 and follows the list's iteration order. A null element binds NULL,
    // which matches nothing inside IN.
    int _argIndex = 1;
    for (String _item : userIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query has no ORDER BY, so the emitted list's order is not tied to the order of userIds.
    // An id listed twice still yields each matching row only once.
    return RxRoom.createSingle(new Callable<List<Message_Room_Bean>>() {
      @Override
      public List<Message_Room_Bean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
          final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
          final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
          final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          // Presized to the cursor's row count, so adding the rows does not need to grow the list.
          final List<Message_Room_Bean> _result = new ArrayList<Message_Room_Bean>(_cursor.getCount());
          // moveToNext starts from before the first row and visits each row once. An empty result
          // gives an empty list rather than an error, unlike the single-row lookups.
          while(_cursor.moveToNext()) {
            final Message_Room_Bean _item_1;
            _item_1 = new Message_Room_Bean();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item_1._id = null;
            } else {
              _item_1._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item_1.name = null;
            } else {
              _item_1.name = _cursor.getString(_cursorIndexOfName);
            }
            _item_1.time = _cursor.getLong(_cursorIndexOfTime);
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _item_1.avatar = null;
            } else {
              _item_1.avatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _item_1.last_message = null;
            } else {
              _item_1.last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _item_1.is_top = _tmp != 0;
            _item_1.type = _cursor.getInt(_cursorIndexOfType);
            _item_1.unread = _cursor.getInt(_cursorIndexOfUnread);
            _item_1.vip = _cursor.getInt(_cursorIndexOfVip);
            _item_1.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
            if (_cursor.isNull(_cursorIndexOfImId)) {
              _item_1.im_id = null;
            } else {
              _item_1.im_id = _cursor.getString(_cursorIndexOfImId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
            _item_1.is_self = _tmp_1 != 0;
            _item_1.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _item_1.ext = null;
            } else {
              _item_1.ext = _cursor.getString(_cursorIndexOfExt);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the Callable is collected, as in getMessageById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks a row up by im_id instead of _id. The SQL has no LIMIT or ORDER BY, so if several rows
   * share an im_id, only the first row the cursor returns is mapped, and which row that is is not
   * fixed.
   */
  @Override
  public Single<Message_Room_Bean> getMessageByImId(final String imId) {
    final String _sql = "SELECT * FROM t_message WHERE im_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null imId binds NULL. im_id = NULL never matches, so the Single fails with
    // EmptyResultSetException.
    if (imId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imId);
    }
    return RxRoom.createSingle(new Callable<Message_Room_Bean>() {
      @Override
      public Message_Room_Bean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
          final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
          final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
          final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          final Message_Room_Bean _result;
          // Only the first row is read; any further rows are skipped.
          if (_cursor.moveToFirst()) {
            _result = new Message_Room_Bean();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _result._id = null;
            } else {
              _result._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            _result.time = _cursor.getLong(_cursorIndexOfTime);
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _result.avatar = null;
            } else {
              _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _result.last_message = null;
            } else {
              _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _result.is_top = _tmp != 0;
            _result.type = _cursor.getInt(_cursorIndexOfType);
            _result.unread = _cursor.getInt(_cursorIndexOfUnread);
            _result.vip = _cursor.getInt(_cursorIndexOfVip);
            _result.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
            if (_cursor.isNull(_cursorIndexOfImId)) {
              _result.im_id = null;
            } else {
              _result.im_id = _cursor.getString(_cursorIndexOfImId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
            _result.is_self = _tmp_1 != 0;
            _result.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _result.ext = null;
            } else {
              _result.ext = _cursor.getString(_cursorIndexOfExt);
            }
          } else {
            _result = null;
          }
          // As in getMessageById, no matching row is reported as an EmptyResultSetException error
          // instead of a null value.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement lives until this Callable is collected, which lets repeated subscriptions
      // reuse its binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous lookup by _id. Unlike getMessageById, it returns null when no row matches instead
   * of signalling an error, so callers must check the result for null.
   */
  @Override
  public Message_Room_Bean getMessageById_IO(final String uid) {
    // This query has no LIMIT, but only the first row is mapped below, so the result matches the
    // single-row Rx lookup.
    final String _sql = "SELECT * FROM t_message WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Checks that no suspending transaction is active before querying directly on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
      final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final Message_Room_Bean _result;
      if (_cursor.moveToFirst()) {
        _result = new Message_Room_Bean();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _result._id = null;
        } else {
          _result._id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _result.avatar = null;
        } else {
          _result.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _result.last_message = null;
        } else {
          _result.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _result.is_top = _tmp != 0;
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.unread = _cursor.getInt(_cursorIndexOfUnread);
        _result.vip = _cursor.getInt(_cursorIndexOfVip);
        _result.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
        if (_cursor.isNull(_cursorIndexOfImId)) {
          _result.im_id = null;
        } else {
          _result.im_id = _cursor.getString(_cursorIndexOfImId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
        _result.is_self = _tmp_1 != 0;
        _result.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _result.ext = null;
        } else {
          _result.ext = _cursor.getString(_cursorIndexOfExt);
        }
      } else {
        // No row leaves the result null, and that null is returned as is.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used once, so it goes back to the pool right after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * Emits the whole table as a list when subscribed, and again each time a write touches
   * t_message, so subscribers see every insert, update and delete made through this DAO.
   */
  @Override
  public Flowable<List<Message_Room_Bean>> getMessageList() {
    final String _sql = "SELECT * FROM t_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells Room which invalidations re-run the query. A query that also read
    // another table would need that table listed too, or changes to it would not be emitted.
    return RxRoom.createFlowable(__db, false, new String[]{"t_message"}, new Callable<List<Message_Room_Bean>>() {
      @Override
      public List<Message_Room_Bean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
          final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
          final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
          final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
          final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
          final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
          final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
          final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
          final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
          // Each re-run builds a fresh list, so an emitted list is not changed by later emissions.
          final List<Message_Room_Bean> _result = new ArrayList<Message_Room_Bean>(_cursor.getCount());
          // An empty table emits an empty list rather than an error.
          while(_cursor.moveToNext()) {
            final Message_Room_Bean _item;
            _item = new Message_Room_Bean();
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item._id = null;
            } else {
              _item._id = _cursor.getString(_cursorIndexOfId);
            }
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            if (_cursor.isNull(_cursorIndexOfAvatar)) {
              _item.avatar = null;
            } else {
              _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
            }
            if (_cursor.isNull(_cursorIndexOfLastMessage)) {
              _item.last_message = null;
            } else {
              _item.last_message = _cursor.getString(_cursorIndexOfLastMessage);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTop);
            _item.is_top = _tmp != 0;
            _item.type = _cursor.getInt(_cursorIndexOfType);
            _item.unread = _cursor.getInt(_cursorIndexOfUnread);
            _item.vip = _cursor.getInt(_cursorIndexOfVip);
            _item.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
            if (_cursor.isNull(_cursorIndexOfImId)) {
              _item.im_id = null;
            } else {
              _item.im_id = _cursor.getString(_cursorIndexOfImId);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
            _item.is_self = _tmp_1 != 0;
            _item.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
            if (_cursor.isNull(_cursorIndexOfExt)) {
              _item.ext = null;
            } else {
              _item.ext = _cursor.getString(_cursorIndexOfExt);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive every re-run of the query, so it is released only when the
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Synchronous one-time snapshot of the whole table. It does not react to later writes, unlike
   * getMessageList.
   */
  @Override
  public List<Message_Room_Bean> getMessageListIO() {
    final String _sql = "SELECT * FROM t_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfLastMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message");
      final int _cursorIndexOfIsTop = CursorUtil.getColumnIndexOrThrow(_cursor, "is_top");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfVipEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_end_time");
      final int _cursorIndexOfImId = CursorUtil.getColumnIndexOrThrow(_cursor, "im_id");
      final int _cursorIndexOfIsSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "is_self");
      final int _cursorIndexOfVipChatEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "vip_chat_end_time");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final List<Message_Room_Bean> _result = new ArrayList<Message_Room_Bean>(_cursor.getCount());
      // Each row becomes a new bean added in cursor order. Without ORDER BY, that order is
      // whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final Message_Room_Bean _item;
        _item = new Message_Room_Bean();
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item._id = null;
        } else {
          _item._id = _cursor.getString(_cursorIndexOfId);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _item.avatar = null;
        } else {
          _item.avatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
          _item.last_message = null;
        } else {
          _item.last_message = _cursor.getString(_cursorIndexOfLastMessage);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsTop);
        _item.is_top = _tmp != 0;
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.unread = _cursor.getInt(_cursorIndexOfUnread);
        _item.vip = _cursor.getInt(_cursorIndexOfVip);
        _item.vip_end_time = _cursor.getLong(_cursorIndexOfVipEndTime);
        if (_cursor.isNull(_cursorIndexOfImId)) {
          _item.im_id = null;
        } else {
          _item.im_id = _cursor.getString(_cursorIndexOfImId);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsSelf);
        _item.is_self = _tmp_1 != 0;
        _item.vip_chat_end_time = _cursor.getLong(_cursorIndexOfVipChatEndTime);
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released in the finally block as soon as the single read finishes, on
      // success or on error.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String, int, long or boolean
   * field, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
