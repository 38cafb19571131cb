/*
 * Holds app-wide constants: SDK and push-provider identifiers, customer-service defaults, string
 * IDs that tag custom chat message types, intent extra keys, notification payload keys, server
 * response codes, permission labels and a fragment-type enum. Every field is static final except
 * TOKEN, which is shared mutable state that any class can reassign.
 */
package com.garrotro.lovechat.base;

/**
 * 全局静态
 */
public class GlobalVariable {
     public static final int SDKAPPID = 1400481067;

    public static final String IS_OFFLINE_PUSH_JUMP = "is_offline_push";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    // 客服系统
    public static final String DEFAULT_PROJECT_ID = "YOUR_PROJECT_ID";
    public static final String DEFAULT_TENANT_ID = "YOUR_TENANT_ID";
    public static final String DEFAULT_CUSTOMER_APPKEY = "YOUR_CUSTOMER_APPKEY";
    public static final String DEFAULT_CUSTOMER_ACCOUNT = "YOUR_CUSTOMER_ACCOUNT";

    /**
     * Push business IDs per provider. Only the first is nonzero; the other five hold 0.
     */
    public static final long XM_PUSH_BUZID = 15924;
    public static final long HW_PUSH_BUZID = 0;
    public static final long OPPO_PUSH_BUZID = 0;
    public static final long MZ_PUSH_BUZID = 0;
    public static final long VIVO_PUSH_BUZID = 0;
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;

    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";

    /**
     * Empty strings here and in the provider keys below mean these providers carry no configured
     * ID or key.
     */
    public static final String HW_PUSH_APPID = "";

    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";

    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";

    public static final String VIVO_PUSH_APPID = "";
    public static final String VIVO_PUSH_APPKEY = "";

    public static final String XxxXxxxX = "SECRET_KEY_HERE_";
    public static final String YyyYyyyY = "SECRET_IV_HERE__";


    // hx账户tag
    public static final String HX_ACCOUNT_TAG = "";

    public static final int CHAT_LIMIT_COUNT = 9999;
    public static final int CHAT_LIMIT_COUNT_2 = 26;
    public static final int CHAT_LIMIT_COUNT_3 = 9999;

    public static final int ADAPT_SCREEN_SIZE = 375;//屏幕宽度

    /**
     * Business ID strings that tag custom chat messages. The values in this group and the system
     * group below are all distinct, so a switch or equals check on the received string can tell
     * every type apart. Code reading them must match the exact text, including underscores and
     * case.
     */
    public static final String CHAT_TYPE_LOC_BUSINESS_ID = "loc";
    public static final String CHAT_TYPE_GIFT_BUSINESS_ID = "gift";
    public static final String CHAT_TYPE_TIPS_BUSINESS_ID = "tips_text";
    public static final String CHAT_TYPE_TEXT_RED_BUSINESS_ID = "text_red";
    public static final String CHAT_TYPE_DS_BUSINESS_ID = "hook_msg"; // 钩子消息
    public static final String CHAT_TYPE_SHARE_BUSINESS_ID = "share";
    public static final String CHAT_TYPE_VERIFY_REQUIRED_BUSINESS_ID = "verify_required";
    public static final String CHAT_TYPE_READ_CANCEL_BUSINESS_ID = "fire";
    public static final String CHAT_TYPE_FRIEND_GIFT_BUSINESS_ID = "friend_gift";
    public static final String CHAT_TYPE_ACCEPT_FRIEND_BUSINESS_ID="accept_friend";
    /**
     * Keys for passing chat details between screens. Each value equals its constant name, except
     * CHAT_INFO, whose text is the camel-case "chatInfo".
     */
    public static final String CHAT_INFO = "chatInfo";
    public static final String CHAT_INFO_NAME = "CHAT_INFO_NAME";
    public static final String CHAT_INFO_IMAGE = "CHAT_INFO_IMAGE";
    public static final String CHAT_INFO_ID = "CHAT_INFO_ID";
    public static final String CHAT_INFO_TYPE = "CHAT_INFO_TYPE";
    public static final String CHAT_SEARCH_MSG_ID = "CHAT_SEARCH_MSG_ID";

    /**
     * System message IDs reuse the same business-ID scheme as the chat types above and must stay
     * distinct from them.
     */
    public static final String CHAT_TYPE_SYSTEM_NO_CHAT_COIN_BUSINESS_ID = "no_chat_coin"; //金币不足
    public static final String CHAT_TYPE_SYSTEM_FREE_LIMIT_BUSINESS_ID = "free_limit"; //超过限制

    public static final String CHAT_TYPE_SYSTEM_MAX_LIMIT_BUSINESS_ID = "max_limit";

    public static final String CHAT_TYPE_SYSTEM_MUST_CALL_BUSINESS_ID = "call_user"; //主动拨打

    /**
     * Lowercase keys read from a notification payload, each mapping one field such as title,
     * content or open URL.
     */
    public static final String KEY_NOTIFYCATION_TITLE = "title";
    public static final String KEY_NOTIFYCATION_CONTENT = "content";
    public static final String KEY_NOTIFYCATION_INTRO = "intro";
    public static final String KEY_NOTIFYCATION_OPEN_URL = "open_url";
    public static final String KEY_NOTIFYCATION_PUSH_TIME = "push_time";
    public static final String KEY_NOTIFYCATION_ID = "id";
    public static final String KEY_NOTIFYCATION_MSG_TYPE = "msg_type";
    public static final String KEY_NOTIFYCATION_TYPE = "notify_type";

    // 通知栏activity参数
    public static final String KEY_NOTIFYCATION_ACTIVITY_PACKAGE = "_package";
    /**
     * These activity keys and the package key above all start with an underscore, unlike the plain
     * notification keys, so the two groups cannot collide.
     */
    public static final String KEY_NOTIFYCATION_ACTIVITY_CLASS = "_activity";
    public static final String KEY_NOTIFYCATION_ACTIVITY_URL = "_url";
    public static final String KEY_NOTIFYCATION_ACTIVITY_APPPATH = "_appPath";
    /**
     * Status codes compared against a server response. A code other than these three matches none
     * of them.
     */
    public static final int REQUEST_CODE_SUCCEED = 1;//请求成功
    public static final int REQUEST_CODE_FAIL = 0;//请求失败
    public static final int REQUEST_CODE_NO_LOGIN = 233;//未登录

    /**
     * The only non-final field, so its value is shared process-wide and changes whenever any class
     * assigns it.
     */
    public static String TOKEN = "";
    // Application required permission. List form.
    public static final String[] PERMISSIONS = new String[]{};
    /**
     * Five display labels naming storage, phone info, camera, location and microphone access. They
     * are separate from the PERMISSIONS array, which holds no entries.
     */
    public static final String[] PERMISSIONS_STR = new String[]{"读写手机存储", "获取手机信息", "允许启用摄像头", "位置信息", "麦克风"};
    /**
     * Shares the numeric value 1 with REQUEST_CODE_SUCCEED, but the two are compared in different
     * places and are unrelated.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 1;//权限请求码

    public static final String COMPRESS_DIR = "_video";

    /**
     * Five fragment kinds; code that stores or compares ordinals depends on this declaration
     * order.
     */
    public enum FragmentAppType {
        HAONAN, DISCOVER, MESSAGE, MINE,PROVINCE
    }
}
