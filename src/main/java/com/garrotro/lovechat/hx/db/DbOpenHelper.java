/*
 * Creates and migrates a per-user SQLite database for match records, daily VIP counters and
 * chat-limit tables, with every table and column name taken from UserDao. getInstance hands out
 * one cached helper. Its file name is fixed when the helper is built, from the IM SDK's current
 * login user, so switching users needs closeDB first, which closes the database and drops the
 * cache. onCreate builds the full version-8 schema on a fresh install. onUpgrade replays each
 * migration step from the stored version up to 8, so an older database ends up with the same
 * tables.
 */
package com.garrotro.lovechat.hx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tencent.imsdk.v2.V2TIMManager;

public class DbOpenHelper extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, so a new table must be
	 * added both to onCreate and to a new step there.
	 */
	private static final int DATABASE_VERSION = 8;
	private static DbOpenHelper instance;

	/**********************新增表************************************/
	private static final String CREATE_MATCH_TABLE = "CREATE TABLE "
			+ UserDao.MATCH_TABLE_NAME + " ("
			+ UserDao.COLUMN_NAME_MATCH_USER_ID + " TEXT PRIMARY KEY, "
			+ UserDao.COLUMN_NAME_MATCH_HX_ID + " TEXT, "
			+ UserDao.COLUMN_NAME_MATCH_USER_NAME + " TEXT, "
			+ UserDao.COLUMN_NAME_MATCH_HEAD_IMG + " TEXT, "
			+ UserDao.COLUMN_NAME_MATCH_IS_SHOW + " INTEGER, "
			+ UserDao.COLUMN_NAME_MATCH_ROLE + " INTEGER);";

	/**
	 * 会员数据存储 - 按日期记录计数
	 */
	private static final String CREATE_VIP_TABLE = "CREATE TABLE "
			+ UserDao.VIP_TABLE_NAME + " ("
			+ UserDao.COLUMN_NAME_VIP_DATA + " TEXT PRIMARY KEY, "
			+ UserDao.COLUMN_NAME_VIP_COUNT + " INTEGER);";

	/**
	 * 会员数据存储 - 每天记录信息（去重）
	 */
	private static final String CREATE_VIP_CHAT_TABLE = "CREATE TABLE "
			+ UserDao.VIP_CHAT_TABLE_NAME + " ("
			+ UserDao.COLUMN_NAME_VIP_CHAT_DATA + " TEXT , "
			+ UserDao.COLUMN_NAME_VIP_CHAT_IM + " TEXT);";

	/**
	 * The autoincrement ID is the key, so several rows may share one IM id, and HxDBManager reads
	 * only the first match.
	 */
	private static final String CREATE_LIMIT_TABLE = "CREATE TABLE "
			+ UserDao.CHAT_TABLE_IM_LIMIT + " (ID INTEGER PRIMARY KEY AUTOINCREMENT ,"
			+ UserDao.COLUMN_NAME_LIMIT_IM + " TEXT , "
			+ UserDao.COLUMN_NAME_LIMIT_GIFT_ID + " TEXT , "
			+ UserDao.COLUMN_NAME_LIMIT_TIME + " BIGINT, "
			+ UserDao.COLUMN_NAME_LIMIT_TYPE + " INTEGER);";

	private static final String CREATE_LIMIT_X_TABLE = "CREATE TABLE "
			+ UserDao.CHAT_TABLE_IM_X_LIMIT + " ("
			+ UserDao.COLUMN_NAME_LIMIT_X_ID + " INTEGER PRIMARY KEY AUTOINCREMENT ,"
			+ UserDao.COLUMN_NAME_LIMIT_X_GIFT + " TEXT , "
			+ UserDao.COLUMN_NAME_LIMIT_X_TIME + " BIGINT, "
			+ UserDao.COLUMN_NAME_LIMIT_X_TYPE + " INTEGER);";

	/**
	 * The IM id is the primary key, so HxDBManager's replace calls keep one count row per person.
	 */
	private static final String CREATE_LIMIT_X_PERSON = "CREATE TABLE "
			+ UserDao.CHAT_TABLE_IM_X_PERSON + " ("
			+ UserDao.COLUMN_NAME_PERSON_X_IM + " TEXT PRIMARY KEY, "
			+ UserDao.COLUMN_NAME_PERSON_X_COUNT + " INTEGER);";


	private DbOpenHelper(Context context) {
		super(context, getUserDatabaseName(), null, DATABASE_VERSION);
	}

	public static DbOpenHelper getInstance(Context context) {
		if (instance == null) {
			// Holding the application context instead of the caller's keeps an activity from being
			// retained by this static field.
			instance = new DbOpenHelper(context.getApplicationContext());
		}
		return instance;
	}

	private static String getUserDatabaseName() {
		// The login user's id prefixes the file name, so each account gets its own database file.
		return V2TIMManager.getInstance().getLoginUser() + "_szyy_betterman.db";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_MATCH_TABLE);
		db.execSQL(CREATE_VIP_TABLE);
		db.execSQL(CREATE_VIP_CHAT_TABLE);
		db.execSQL(CREATE_LIMIT_TABLE);
		db.execSQL(CREATE_LIMIT_X_TABLE);
		db.execSQL(CREATE_LIMIT_X_PERSON);
	}

	@Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (oldVersion >= newVersion){
			return;
		}

		// Steps are cumulative rather than else-if: with oldVersion 4, the first three checks are
		// skipped and the 4-to-5 through 7-to-8 steps run in order, creating the limit table and
		// then the two X tables.
		if (oldVersion <= 1){
			alter1To2(db);
		}
		if (oldVersion <= 2){
			alter2To3(db);
		}
		if (oldVersion <= 3){
			alter3To4(db);
		}
		if (oldVersion <= 4){
			alter4To5(db);
		}
		if (oldVersion <= 5){
			alter5To6(db);
		}
		if (oldVersion <= 6){
			alter6To7(db);
		}
		if (oldVersion <= 7){
			alter7To8(db);
		}
		
    }

	private void alter1To2(SQLiteDatabase db){
		db.execSQL(CREATE_VIP_TABLE);
		db.execSQL(CREATE_VIP_CHAT_TABLE);
	}

	private void alter2To3(SQLiteDatabase db){
		// Databases below version 3 get the role column here, which onCreate's statement already
		// includes for fresh installs.
		db.execSQL("alter table " + UserDao.MATCH_TABLE_NAME + " add column " + UserDao.COLUMN_NAME_MATCH_ROLE
				+ " integer");
	}

	private void alter3To4(SQLiteDatabase db){

	}

	private void alter4To5(SQLiteDatabase db){
		db.execSQL(CREATE_LIMIT_TABLE);
	}

	private void alter5To6(SQLiteDatabase db){

	}

	private void alter6To7(SQLiteDatabase db){
	}

	private void alter7To8(SQLiteDatabase db){
		db.execSQL(CREATE_LIMIT_X_TABLE);
		db.execSQL(CREATE_LIMIT_X_PERSON);
	}

	public void closeDB() {
		if (instance != null) {

			try {
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Clearing the cache lets the next getInstance build a helper whose file name follows
			// the login user at that time.
			instance = null;
		}
	}

}
