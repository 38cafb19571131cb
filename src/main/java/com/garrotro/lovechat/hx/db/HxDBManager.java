/*
 * Reads and writes the tables set up by DbOpenHelper: matched users, per-date VIP counters,
 * per-date VIP chat partners, chat-limit records and per-person counts. A single manager wraps the
 * shared helper. Each method fetches a readable or writable database, checks that it is open, and
 * runs one parameterised query or replace. When the database is not open or no row matches,
 * methods return an empty list, zero, false or an unfilled ChatLimit. Counters are updated
 * read-then-replace, and most methods are synchronized so those steps do not interleave with other
 * synchronized calls.
 */
package com.garrotro.lovechat.hx.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.garrotro.lovechat.app.domain.b.MatchSuccess;
import com.garrotro.lovechat.app.domain.b.ChatLimit;
import com.garrotro.lovechat.base.App;
import com.garrotro.lovechat.data.sp.UserShared;

import java.util.ArrayList;
import java.util.List;

public class HxDBManager {
	/**
	 * Built eagerly when the class loads, so App and the IM login user must already be available
	 * at that point.
	 */
	static private HxDBManager dbMgr = new HxDBManager();
	private DbOpenHelper dbHelper;

	private HxDBManager() {
		dbHelper = DbOpenHelper.getInstance(App.getApp().getApplicationContext());
	}

	public synchronized static HxDBManager getInstance() {
		if (dbMgr == null) {
			dbMgr = new HxDBManager();
		}
		return dbMgr;
	}

	public synchronized void closeDB() {
		if (dbHelper != null) {
			dbHelper.closeDB();
		}

		// After this, getInstance creates a fresh manager and, through DbOpenHelper.getInstance, a
		// fresh helper.
		dbMgr = null;
	}

	// 新增user表的内容
	public synchronized void saveUserMatch(MatchSuccess mData) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_MATCH_USER_ID, mData.getUser_id());
			values.put(UserDao.COLUMN_NAME_MATCH_HX_ID, mData.getHx_id());
			values.put(UserDao.COLUMN_NAME_MATCH_USER_NAME, mData.getUser_name());
			values.put(UserDao.COLUMN_NAME_MATCH_HEAD_IMG, mData.getHead_img());
			values.put(UserDao.COLUMN_NAME_MATCH_IS_SHOW, mData.getIs_show());
			values.put(UserDao.COLUMN_NAME_MATCH_ROLE, mData.getRole());
			// user_id is the primary key, so saving a user who is already stored overwrites that
			// row instead of adding one.
			db.replace(UserDao.MATCH_TABLE_NAME, null, values);
		}
	}

	public synchronized List<MatchSuccess> getUserMatch() {

		SQLiteDatabase db = dbHelper.getReadableDatabase();

		List<MatchSuccess> users = new ArrayList<>();
		if (!db.isOpen()) {
			// An unopened database yields an empty list rather than null.
			return users;
		}

		// Only rows with is_show 0 are read, and the loop stops once two users are collected.
		Cursor cursor = db.rawQuery("select * from " + UserDao.MATCH_TABLE_NAME + " where "
				+ UserDao.COLUMN_NAME_MATCH_IS_SHOW + " = ?", new String[]{"0"});
		while (cursor.moveToNext() && users.size() != 2) {
			MatchSuccess user = new MatchSuccess();
			user.setUser_id(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_MATCH_USER_ID)));
			user.setHx_id(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_MATCH_HX_ID)));
			user.setUser_name(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_MATCH_USER_NAME)));
			user.setHead_img(cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_MATCH_HEAD_IMG)));
			user.setRole(cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_MATCH_ROLE)));
			// Set directly instead of read from the cursor, because the query returns only rows
			// where is_show is 0.
			user.setIs_show(0);
			users.add(user);
		}
		cursor.close();
		return users;
	}

	public synchronized void saveUserVipAdd(String vipData) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.VIP_TABLE_NAME + " where "
					+ UserDao.COLUMN_NAME_VIP_DATA + " = ?", new String[]{vipData});

			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_VIP_DATA, vipData);

			// Read-modify-write of the date's counter: with no row, 1 is stored, and a row holding
			// 3 is replaced with 4. vip_data is the key, so replace overwrites rather than
			// duplicates.
			if (cursor.moveToNext()) {
				int count = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_VIP_COUNT));
				values.put(UserDao.COLUMN_NAME_VIP_COUNT, count + 1);
			} else {
				values.put(UserDao.COLUMN_NAME_VIP_COUNT, 1);
			}
			cursor.close();

			db.replace(UserDao.VIP_TABLE_NAME, null, values);
		}
	}

	public synchronized int getUserVipCount(String vipData) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int count = 0;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.VIP_TABLE_NAME + " where "
					+ UserDao.COLUMN_NAME_VIP_DATA + " = ?", new String[]{vipData});

			// A date with no row counts as 0.
			if (cursor.moveToNext()) {
				int temp = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_VIP_COUNT));
				count = temp;
			}

			cursor.close();
		}
		return count;
	}

	public synchronized void saveUserVipChatAdd(String vipData, String hxId) {

		// The vip_chat table has no key, so replace alone would insert duplicates. This check
		// keeps one row per date and IM id, which makes getUserVipChatCount a count of distinct
		// partners for that date.
		boolean b = getUserVipIn(vipData, hxId);
		if (b){
			return;
		}

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_VIP_CHAT_DATA, vipData);
			values.put(UserDao.COLUMN_NAME_VIP_CHAT_IM, hxId);

			db.replace(UserDao.VIP_CHAT_TABLE_NAME, null, values);
		}
	}

	//查询是否存在临时数据
	public synchronized boolean getUserVipIn(String vipData, String toImId) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int count = 0;

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.VIP_CHAT_TABLE_NAME + " where "
					+ UserDao.COLUMN_NAME_VIP_CHAT_DATA + " = ? and "
					+ UserDao.COLUMN_NAME_VIP_CHAT_IM + " = ?", new String[]{vipData, toImId});
			count = cursor.getCount();
			cursor.close();
		}

		// True when at least one row matches both the date and the IM id.
		if (count < 1) {
			return false;
		}

		return true;
	}

	//查询当天总共有多少条聊天
	public synchronized int getUserVipChatCount(String vipData) {

		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int count = 0;

		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.VIP_CHAT_TABLE_NAME + " where "
					+ UserDao.COLUMN_NAME_VIP_CHAT_DATA + " = ? ", new String[]{vipData});
			count = cursor.getCount();
			cursor.close();
		}

		return count;
	}

	public synchronized ChatLimit getLimitChatType(String hxId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ChatLimit limitChat = new ChatLimit();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.CHAT_TABLE_IM_LIMIT
					+ " where " + UserDao.COLUMN_NAME_LIMIT_IM + " = ? ", new String[]{hxId});

			// Only the first row for this IM id is copied; with none, the new ChatLimit is
			// returned as constructed.
			if (cursor.moveToFirst()) {
				limitChat.type = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_TYPE));
				limitChat.giftId = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_GIFT_ID));
				limitChat.limitTime = cursor.getLong(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_TIME));
			}
			cursor.close();
		}
		return limitChat;
	}

	//查询是否被限制过
	public synchronized ChatLimit getLimitChatType() {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		ChatLimit limitChat = new ChatLimit();
		if (db.isOpen()) {
			// The threshold is server time minus 86,400,000 ms (24 hours): at server time
			// 100,000,000, only rows with a time above 13,600,000 qualify, and the first of them
			// is returned.
			Cursor cursor = db.rawQuery("select * from " + UserDao.CHAT_TABLE_IM_X_LIMIT
					+ " where " + UserDao.COLUMN_NAME_LIMIT_X_TIME + " > ? ", new String[]{(UserShared.with().getRealServerTime() - 24 * 60*60*1000) + ""});

			if (cursor.moveToFirst()) {
				limitChat.id = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_X_ID));
				limitChat.type = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_X_TYPE));
				limitChat.giftId = cursor.getString(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_X_GIFT));
				limitChat.limitTime = cursor.getLong(cursor.getColumnIndex(UserDao.COLUMN_NAME_LIMIT_X_TIME));
			}
			cursor.close();
		}
		return limitChat;
	}

	public synchronized void unBlockLimitChat(String hxId, int type, boolean useCard){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_PERSON_X_IM, hxId);
			// The count written for this person is 21 for type 1 with a card, 11 for type 1
			// without a card, and 27 for any other type. replace overwrites any earlier count.
			int count = 27;
			if (useCard){
				if (type == 1){
					count -= 6;
				}
			}else{
				if (type == 1){
					count -= 16;
				}
			}
			values.put(UserDao.COLUMN_NAME_PERSON_X_COUNT, count);
			db.replace(UserDao.CHAT_TABLE_IM_X_PERSON, null, values);
		}
	}

	public void setLimitImCountByDelFriend(String hxId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_PERSON_X_IM, hxId);
			// Always stores 26 for this person, replacing any earlier count.
			values.put(UserDao.COLUMN_NAME_PERSON_X_COUNT, 24 + 2);
			db.replace(UserDao.CHAT_TABLE_IM_X_PERSON, null, values);
		}
	}

	public int getLimitIMCount(String hxId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		int count = 0;
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.CHAT_TABLE_IM_X_PERSON
					+ " where " + UserDao.COLUMN_NAME_PERSON_X_IM + " = ?", new String[]{hxId});
			if (cursor.moveToFirst()) {
				// A person with no row counts as 0.
				count = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_PERSON_X_COUNT));
			}
			cursor.close();
		}

		return count;
	}

	public synchronized void deleteLimitChat(){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()){
			// Removes per-person count rows that match the IM-column filter; the limit record
			// tables are left as they are.
			db.delete(UserDao.CHAT_TABLE_IM_X_PERSON, UserDao.COLUMN_NAME_PERSON_X_IM + " != ?", new String[]{""});
		}
	}


	public synchronized void addLimitChat(String hxId){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if (db.isOpen()) {
			Cursor cursor = db.rawQuery("select * from " + UserDao.CHAT_TABLE_IM_X_PERSON
					+ " where " + UserDao.COLUMN_NAME_PERSON_X_IM + " = ?", new String[]{hxId});
			ContentValues values = new ContentValues();
			values.put(UserDao.COLUMN_NAME_PERSON_X_IM, hxId);

			// Increments this person's count: a first call stores 1, and a stored 26 becomes 27.
			// The IM id key makes replace overwrite the old row.
			if (cursor.moveToNext()) {
				int count = cursor.getInt(cursor.getColumnIndex(UserDao.COLUMN_NAME_PERSON_X_COUNT));
				values.put(UserDao.COLUMN_NAME_PERSON_X_COUNT, count + 1);
			} else {
				values.put(UserDao.COLUMN_NAME_PERSON_X_COUNT, 1);
			}
			cursor.close();

			db.replace(UserDao.CHAT_TABLE_IM_X_PERSON, null, values);
		}
	}

}
