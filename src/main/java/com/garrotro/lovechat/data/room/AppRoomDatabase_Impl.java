/*
 * Supplies the SQLite open helper, the change tracker and the four DAOs that AppRoomDatabase
 * declares. When a file is first created, Room runs createAllTables and then onCreate. On every
 * open it runs onValidateSchema, which compares each table in the file with the layout written out
 * here, and then onOpen, which keeps the connection and starts the tracker. The DDL in
 * createAllTables, the expected columns in onValidateSchema and the table names in
 * createInvalidationTracker describe one schema, so a change to an entity has to reach all three.
 */
package com.garrotro.lovechat.data.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.garrotro.lovechat.data.room.dao.ChatLimitDao;
import com.garrotro.lovechat.data.room.dao.ChatLimitDao_Impl;
import com.garrotro.lovechat.data.room.dao.ChatLimitUserDao;
import com.garrotro.lovechat.data.room.dao.ChatLimitUserDao_Impl;
import com.garrotro.lovechat.data.room.dao.MessageDao;
import com.garrotro.lovechat.data.room.dao.MessageDao_Impl;
import com.garrotro.lovechat.data.room.dao.RemarkDao;
import com.garrotro.lovechat.data.room.dao.RemarkDao_Impl;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppRoomDatabase. The schema is the one the DAO implementations' SQL
 * uses: every String field is a nullable TEXT column except the primary key, and every int, long
 * or boolean field is an INTEGER NOT NULL column (booleans as 1 or 0).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Each DAO field starts null and is filled once by its getter. It is volatile so that the
  // getter's first read, which takes no lock, sees a fully built DAO that another thread created.
  private volatile MessageDao _messageDao;

  private volatile ChatLimitDao _chatLimitDao;

  private volatile ChatLimitUserDao _chatLimitUserDao;

  private volatile RemarkDao _remarkDao;

  // Room calls this once while setting up the database; configuration.name is the per-user file
  // name chosen in AppRoomDatabase.getInstance.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the Delegate must match the @Database version. The two strings after the
    // delegate are checked against the identity stored in room_master_table, so that a file
    // written with another schema is not taken for this one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order follows the entity fields, which is also the order of the DAOs' INSERT
        // statements.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`_id` TEXT NOT NULL, `name` TEXT, `time` INTEGER NOT NULL, `avatar` TEXT, `last_message` TEXT, `is_top` INTEGER NOT NULL, `type` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `vip` INTEGER NOT NULL, `vip_end_time` INTEGER NOT NULL, `im_id` TEXT, `is_self` INTEGER NOT NULL, `vip_chat_end_time` INTEGER NOT NULL, `ext` TEXT, PRIMARY KEY(`_id`))");
        // t_chat_limit is keyed by its TEXT time column, so the table holds at most one row per
        // distinct time value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_limit` (`time` TEXT NOT NULL, `gift` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // t_chat_limit_user is keyed by im_id, which gives one row per peer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_chat_limit_user` (`im_id` TEXT NOT NULL, `count` INTEGER NOT NULL, `time` TEXT, `one_pass` INTEGER NOT NULL, `two_pass` INTEGER NOT NULL, `three_pass` INTEGER NOT NULL, PRIMARY KEY(`im_id`))");
        // t_remark is keyed by remark_id; remark_id_im and remark_name may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_remark` (`remark_id` TEXT NOT NULL, `remark_id_im` TEXT, `remark_name` TEXT, PRIMARY KEY(`remark_id`))");
        // room_master_table holds Room's identity check for this file; INSERT OR REPLACE on its
        // fixed id keeps exactly one row there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '522c952d4134e2f7a3651b17ff471ad7')");
      }

      // Room calls this when it resets the schema destructively. It drops only the four entity
      // tables and keeps room_master_table, then tells every registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_message`");
        _db.execSQL("DROP TABLE IF EXISTS `t_chat_limit`");
        _db.execSQL("DROP TABLE IF EXISTS `t_chat_limit_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_remark`");
        // mCallbacks is null when no callback was added on the builder, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only right after createAllTables on a new file; all it does is pass the event on to
      // the callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase has to be set before the tracker starts, because the tracker and the
        // transaction helpers work on this connection.
        mDatabase = _db;
        // Sets up the change tracking for the observed tables on this connection; without it,
        // observable queries would not refresh after writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before a migration runs; this schema has no FTS
      // tables, so usually nothing is removed.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty because there are no FTS tables whose triggers need to be rebuilt after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares each table found in the file with the expected one; a mismatch makes Room refuse
       * to open the database.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (1 for the
        // only key column, 0 otherwise), default value and origin. For example, `time` INTEGER NOT
        // NULL in the DDL is ("time", "INTEGER", true, 0).
        final HashMap<String, TableInfo.Column> _columnsTMessage = new HashMap<String, TableInfo.Column>(14);
        _columnsTMessage.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("vip_end_time", new TableInfo.Column("vip_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("im_id", new TableInfo.Column("im_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("is_self", new TableInfo.Column("is_self", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("vip_chat_end_time", new TableInfo.Column("vip_chat_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTMessage.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected. An index added to an entity would have to
        // appear both here and in createAllTables, or validation would fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTMessage = new TableInfo("t_message", _columnsTMessage, _foreignKeysTMessage, _indicesTMessage);
        // TableInfo.read takes the real layout from the file, and equals compares the columns,
        // foreign keys and indices. The first table that differs ends the check and is named in
        // the message, and the tables after it are not compared.
        final TableInfo _existingTMessage = TableInfo.read(_db, "t_message");
        if (! _infoTMessage.equals(_existingTMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "t_message(com.garrotro.lovechat.data.room.bean.Message_Room_Bean).\n"
                  + " Expected:\n" + _infoTMessage + "\n"
                  + " Found:\n" + _existingTMessage);
        }
        // In t_chat_limit, time is the TEXT primary key; in t_chat_limit_user the same name is a
        // plain nullable TEXT column.
        final HashMap<String, TableInfo.Column> _columnsTChatLimit = new HashMap<String, TableInfo.Column>(3);
        _columnsTChatLimit.put("time", new TableInfo.Column("time", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimit.put("gift", new TableInfo.Column("gift", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimit.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTChatLimit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTChatLimit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTChatLimit = new TableInfo("t_chat_limit", _columnsTChatLimit, _foreignKeysTChatLimit, _indicesTChatLimit);
        final TableInfo _existingTChatLimit = TableInfo.read(_db, "t_chat_limit");
        if (! _infoTChatLimit.equals(_existingTChatLimit)) {
          return new RoomOpenHelper.ValidationResult(false, "t_chat_limit(com.garrotro.lovechat.data.room.bean.Chat_Limit_Room_Bean).\n"
                  + " Expected:\n" + _infoTChatLimit + "\n"
                  + " Found:\n" + _existingTChatLimit);
        }
        // Six columns. The three pass columns are INTEGER NOT NULL, so false is stored as 0.
        final HashMap<String, TableInfo.Column> _columnsTChatLimitUser = new HashMap<String, TableInfo.Column>(6);
        _columnsTChatLimitUser.put("im_id", new TableInfo.Column("im_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimitUser.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimitUser.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimitUser.put("one_pass", new TableInfo.Column("one_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimitUser.put("two_pass", new TableInfo.Column("two_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTChatLimitUser.put("three_pass", new TableInfo.Column("three_pass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTChatLimitUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTChatLimitUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTChatLimitUser = new TableInfo("t_chat_limit_user", _columnsTChatLimitUser, _foreignKeysTChatLimitUser, _indicesTChatLimitUser);
        final TableInfo _existingTChatLimitUser = TableInfo.read(_db, "t_chat_limit_user");
        if (! _infoTChatLimitUser.equals(_existingTChatLimitUser)) {
          return new RoomOpenHelper.ValidationResult(false, "t_chat_limit_user(com.garrotro.lovechat.data.room.bean.Chat_Limit_User_Room_Bean).\n"
                  + " Expected:\n" + _infoTChatLimitUser + "\n"
                  + " Found:\n" + _existingTChatLimitUser);
        }
        // The last of the four tables; nothing in the file beyond these four is compared.
        final HashMap<String, TableInfo.Column> _columnsTRemark = new HashMap<String, TableInfo.Column>(3);
        _columnsTRemark.put("remark_id", new TableInfo.Column("remark_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRemark.put("remark_id_im", new TableInfo.Column("remark_id_im", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTRemark.put("remark_name", new TableInfo.Column("remark_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTRemark = new TableInfo("t_remark", _columnsTRemark, _foreignKeysTRemark, _indicesTRemark);
        final TableInfo _existingTRemark = TableInfo.read(_db, "t_remark");
        if (! _infoTRemark.equals(_existingTRemark)) {
          return new RoomOpenHelper.ValidationResult(false, "t_remark(com.garrotro.lovechat.data.room.bean.Remark_Room_Bean).\n"
                  + " Expected:\n" + _infoTRemark + "\n"
                  + " Found:\n" + _existingTRemark);
        }
        // Reached only when all four tables matched, and the database then opens normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "522c952d4134e2f7a3651b17ff471ad7", "8c8e6f1a0c0a1d5b8f2e4a3c7b9d1e22");
    // The file name and the open callback are the only settings passed on to the SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder; AppRoomDatabase sets none, so Room's default
    // framework-backed helper is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the table names exactly, or observers of that table would never be told
    // about writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_message","t_chat_limit","t_chat_limit_user","t_remark");
  }

  // Deletes every row but keeps the tables and room_master_table, so the file stays valid for the
  // same schema.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, as the deletes and the VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs share one transaction, so either all four tables are emptied or none of
      // them is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_message`");
      _db.execSQL("DELETE FROM `t_chat_limit`");
      _db.execSQL("DELETE FROM `t_chat_limit_user`");
      _db.execSQL("DELETE FROM `t_remark`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, whether or not the deletes succeeded, and folds the write-ahead log into
      // the main file before space is reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking on this database: each DAO is built once and then shared by every
  // caller. The other three getters below work the same way.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ChatLimitDao chatLimitDao() {
    if (_chatLimitDao != null) {
      return _chatLimitDao;
    } else {
      synchronized(this) {
        if(_chatLimitDao == null) {
          _chatLimitDao = new ChatLimitDao_Impl(this);
        }
        return _chatLimitDao;
      }
    }
  }

  @Override
  public ChatLimitUserDao chatLimitUserDao() {
    if (_chatLimitUserDao != null) {
      return _chatLimitUserDao;
    } else {
      synchronized(this) {
        if(_chatLimitUserDao == null) {
          _chatLimitUserDao = new ChatLimitUserDao_Impl(this);
        }
        return _chatLimitUserDao;
      }
    }
  }

  @Override
  public RemarkDao remarkDao() {
    if (_remarkDao != null) {
      return _remarkDao;
    } else {
      synchronized(this) {
        if(_remarkDao == null) {
          _remarkDao = new RemarkDao_Impl(this);
        }
        return _remarkDao;
      }
    }
  }
}
