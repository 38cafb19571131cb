/*
 * Holds the table and column names shared by DbOpenHelper's create and migration SQL and by
 * HxDBManager's queries, so one constant here drives both the schema and the code that reads it.
 */
package com.garrotro.lovechat.hx.db;

import android.content.Context;

/**
 *  用来存储user信息的类
 *
 */
public class UserDao {
	public static final String VIP_TABLE_NAME = "vip";
	public static final String VIP_CHAT_TABLE_NAME = "vip_chat";

	/**
	 * match表中的到的会员数据
	 * */
	public static final String MATCH_TABLE_NAME = "match";//缘分随机表
	public static final String COLUMN_NAME_MATCH_USER_ID = "user_id";
	public static final String COLUMN_NAME_MATCH_HX_ID = "hx_id";
	public static final String COLUMN_NAME_MATCH_USER_NAME = "user_name";
	public static final String COLUMN_NAME_MATCH_HEAD_IMG = "head_img";
	/**
	 * getUserMatch reads only rows where this column is 0, while saveUserMatch writes whatever
	 * value the match object holds.
	 */
	public static final String COLUMN_NAME_MATCH_IS_SHOW = "is_show";//是否显示到好友列表中
	public static final String COLUMN_NAME_MATCH_ROLE = "role";

	//IM限制聊天表中的数据
	public static final String CHAT_TABLE_IM_LIMIT = "chat_table_im_limit";
	public static final String COLUMN_NAME_LIMIT_IM = "column_name_limit_im";
	public static final String COLUMN_NAME_LIMIT_GIFT_ID = "column_name_limit_gift_id";
	public static final String COLUMN_NAME_LIMIT_TIME = "column_name_limit_time";
	public static final String COLUMN_NAME_LIMIT_TYPE = "column_name_limit_type";

	/**
	 * 限制聊天数据存储 - 每天记录信息
	 */
	public static final String CHAT_TABLE_IM_X_LIMIT = "chat_table_im_x_limit";
	public static final String COLUMN_NAME_LIMIT_X_ID = "column_name_limit_id";
	public static final String COLUMN_NAME_LIMIT_X_GIFT = "column_name_limit_gift";
	/**
	 * Same strings as COLUMN_NAME_LIMIT_TIME and COLUMN_NAME_LIMIT_TYPE; since they belong to a
	 * different table, the two limit tables share these column names.
	 */
	public static final String COLUMN_NAME_LIMIT_X_TIME = "column_name_limit_time";
	public static final String COLUMN_NAME_LIMIT_X_TYPE = "column_name_limit_type";

	/**
	 * 限制聊天person存储 - 每人计数
	 */
	public static final String CHAT_TABLE_IM_X_PERSON = "chat_table_im_x_person";
	/**
	 * Primary key of the per-person table, so each IM id has at most one count row.
	 */
	public static final String COLUMN_NAME_PERSON_X_IM = "column_name_person_im";
	public static final String COLUMN_NAME_PERSON_X_COUNT = "column_name_person_count";

	/**
	 * 会员数据存储 - 按日期记录计数
	 */
	public static final String COLUMN_NAME_VIP_DATA = "vip_data";
	/**
	 * Holds the per-date counter that saveUserVipAdd raises by one on each call.
	 */
	public static final String COLUMN_NAME_VIP_COUNT = "vip_count";

	/**
	 * 会员数据存储 - 每天记录信息（去重）
	 */
	public static final String COLUMN_NAME_VIP_CHAT_DATA = "vip_chat_date";
	public static final String COLUMN_NAME_VIP_CHAT_IM = "vip_chat_im";

	/**
	 * The context is ignored and every member is static, so the class is used only through its
	 * constants, with no instance needed.
	 */
	public UserDao(Context context) {
	}



}
