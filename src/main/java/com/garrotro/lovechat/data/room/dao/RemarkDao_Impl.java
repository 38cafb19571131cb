/*
 * Implements `RemarkDao` over a `RoomDatabase`, turning each bean into SQL parameters and each
 * result row back into a bean. Inserts go through one reusable insertion adapter inside a
 * transaction, and the work is deferred until the returned Maybe is subscribed. The two lookups
 * repeat the same steps and differ only in the filtered column: bind the id, run the query on the
 * caller's thread, copy the first row's three columns into a new bean, then close the cursor and
 * return the statement to Room's pool.
 */
package com.garrotro.lovechat.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garrotro.lovechat.data.room.bean.Remark_Room_Bean;

import io.reactivex.Maybe;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemarkDao_Impl implements RemarkDao {
  // Database shared by every method, used for transactions and queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Remark_Room_Bean> __insertionAdapterOfRemark_Room_Bean;

  public RemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Created once per DAO and reused for every insert, with the three placeholders bound in
    // column order: `remark_id`, `remark_id_im`, `remark_name`.
    this.__insertionAdapterOfRemark_Room_Bean = new EntityInsertionAdapter<Remark_Room_Bean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t_remark` (`remark_id`,`remark_id_im`,`remark_name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Remark_Room_Bean value) {
        // A null field is bound as SQL NULL because `bindString` would not accept null.
        if (value.remark_id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.remark_id);
        }
        if (value.remark_id_im == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remark_id_im);
        }
        if (value.remark_name == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remark_name);
        }
      }
    };
  }

  @Override
  public Maybe<Long> insertRemark(final Remark_Room_Bean remark_room_bean) {
    // Nothing touches the database until the Maybe is subscribed, so the caller picks the thread
    // through its scheduler.
    return Maybe.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite row id of the row that was written, including when REPLACE
          // overwrote an existing one.
          long _result = __insertionAdapterOfRemark_Room_Bean.insertAndReturnId(remark_room_bean);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs even when the insert throws, and without the preceding `setTransactionSuccessful`
          // the transaction is rolled back.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Remark_Room_Bean getRemarkById(String id) {
    final String _sql = "SELECT * FROM t_remark WHERE remark_id = ? LIMIT 1";
    // Takes a pooled statement sized for one bind argument, which must be handed back with
    // `release` once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and `remark_id = NULL` never matches in SQL, so the method then
    // returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Room throws here if the caller is inside a suspending transaction, since this blocking query
    // must not run there.
    __db.assertNotSuspendingTransaction();
    // `false` skips copying the cursor into memory and `null` means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, and a missing column throws instead of reading the
      // wrong index.
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_id");
      final int _cursorIndexOfRemarkIdIm = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_id_im");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final Remark_Room_Bean _result;
      // Only the first row is read, and an empty result leaves the method returning null.
      if(_cursor.moveToFirst()) {
        _result = new Remark_Room_Bean();
        if (_cursor.isNull(_cursorIndexOfRemarkId)) {
          _result.remark_id = null;
        } else {
          _result.remark_id = _cursor.getString(_cursorIndexOfRemarkId);
        }
        if (_cursor.isNull(_cursorIndexOfRemarkIdIm)) {
          _result.remark_id_im = null;
        } else {
          _result.remark_id_im = _cursor.getString(_cursorIndexOfRemarkIdIm);
        }
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _result.remark_name = null;
        } else {
          _result.remark_name = _cursor.getString(_cursorIndexOfRemarkName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the statement keeps the pooled statement from being
      // reused while still in use.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Remark_Room_Bean getRemarkByIdIm(String id) {
    final String _sql = "SELECT * FROM t_remark WHERE remark_id_im = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRemarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_id");
      final int _cursorIndexOfRemarkIdIm = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_id_im");
      final int _cursorIndexOfRemarkName = CursorUtil.getColumnIndexOrThrow(_cursor, "remark_name");
      final Remark_Room_Bean _result;
      if(_cursor.moveToFirst()) {
        _result = new Remark_Room_Bean();
        if (_cursor.isNull(_cursorIndexOfRemarkId)) {
          _result.remark_id = null;
        } else {
          _result.remark_id = _cursor.getString(_cursorIndexOfRemarkId);
        }
        if (_cursor.isNull(_cursorIndexOfRemarkIdIm)) {
          _result.remark_id_im = null;
        } else {
          _result.remark_id_im = _cursor.getString(_cursorIndexOfRemarkIdIm);
        }
        if (_cursor.isNull(_cursorIndexOfRemarkName)) {
          _result.remark_name = null;
        } else {
          _result.remark_name = _cursor.getString(_cursorIndexOfRemarkName);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a String field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
