/*
 * Persists login state, the user profile, location, flags and cached values in the default MMKV
 * store behind a lazily created shared instance. The profile is stored as separate keys.
 * getUserInfo reads those keys once into a cached UserInfo_V2, and updateUserInfo writes both the
 * keys and that cache. login converts a UserInfo and goes through updateUserInfo. logout removes
 * the profile keys and drops the cache, so the next read rebuilds it from empty keys. Name remarks
 * live only in an in-memory map and are not written to MMKV.
 */
package com.garrotro.lovechat.data.sp;

import com.blankj.utilcode.util.StringUtils;
import com.garrotro.lovechat.app.domain.c.UserInfo;
import com.garrotro.lovechat.app.domain.c.UserInfo_V2;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 应用的本地存储工具类（MMKV）
 */
public class UserShared {

    private static final String TAG = "UserShared";

    /**
     * The key strings are the stored identity of each value, so renaming one leaves the old data
     * unreachable. The profile keys from here to KEY_MMKV_TX_IM_SIG are read by getUserInfo,
     * written by updateUserInfo and removed by logout.
     */
    private static final String KEY_MMKV_ID = "mmkv_id";
    private static final String KEY_MMKV_USERNAME = "mmkv_username";
    private static final String KEY_MMKV_HEADIMG = "key_mmkv_headImg";
    private static final String KEY_MMKV_PHONE = "key_mmkv_phone";
    private static final String KEY_MMKV_ROLE = "key_mmkv_role";
    private static final String KEY_MMKV_VIP = "key_mmkv_vip";
    private static final String KEY_MMKV_VIP_ENDLINE = "key_mmkv_vip_endline";
    private static final String KEY_MMKV_CHAT_CARD_ENDLINE = "key_mmkv_chat_card_endline";
    private static final String KEY_MMKV_REAL = "key_mmkv_real";
    private static final String KEY_MMKV_FILL_PROFILE = "key_mmkv_fill_profile";
    private static final String KEY_MMKV_IS_FIRST = "key_mmkv_is_first";
    private static final String KEY_MMKV_TOKEN = "key_mmkv_token";
    private static final String KEY_MMKV_QQ_ID = "key_mmkv_qq_id";
    private static final String KEY_MMKV_QQ_NAME = "key_mmkv_qq_name";
    private static final String KEY_MMKV_TX_IM_ID = "key_mmkv_tx_im_id";
    private static final String KEY_MMKV_TX_IM_SIG = "key_mmkv_tx_im_sig";
    //弹窗
    private static final String KEY_MMKV_JF_POP = "key_mmkv_tx_jf_pop";
    //支付开关
    private static final String KEY_MMKV_PP_SWITCH = "key_mmkv_pp_switch";

    private static final String KEY_MMKV_APP_IS_FIRST_LOGIN_CLICK = "key_mmkv_app_is_first_login_click";
    //登录状态
    private static final String KEY_MMKV_APP_LOGIN_STATUS = "key_mmkv_app_login_status";
    //安装后第一次登录
    private static final String KEY_MMKV_APP_IS_FIRST_LOGIN = "key_mmkv_app_is_first_login";
    //安装后第一次拒绝权限
    private static final String KEY_MMKV_APP_IS_REJECT_PERMISSION = "key_mmkv_app_is_reject_permission";
    //服务器的时间
    private static final String KEY_MMKV_APP_SERVER_TIME = "key_mmkv_app_server_time";
    //定位
    private static final String KEY_MMKV_APP_USER_INFO_LAT = "key_mmkv_app_user_info_lat";
    private static final String KEY_MMKV_APP_USER_INFO_LON = "key_mmkv_app_user_info_lon";
    /**
     * Unlike latitude and longitude, the city key is not removed by logout.
     */
    private static final String KEY_MMKV_APP_USER_INFO_CITY = "key_mmkv_app_user_info_city";
    //UUID
    private static final String KEY_MMKV_APP_USER_UUID = "key_mmkv_app_user_uuid";
    /**
     * Removed on logout, as is the image key below.
     */
    private static final String KEY_MMKV_APP_USER_UPDATE_CITY = "key_mmkv_app_user_update_city";
    private static final String KEY_MMKV_APP_USER_IMAGE_BASE64 = "key_mmkv_app_user_image_base64";
    //个人是否是第一单存
    private static final String KEY_MMKV_APP_USER_IS_FIRST_ORDER = "key_mmkv_app_user_is_first_order";
    //个人实名提示框关闭集合
    private static final String KEY_MMKV_AUTH_TIPS_SHOW = "key_mmkv_auth_tips_show";

    private static UserShared instance;

    /**
     * The default MMKV instance, shared with any other code that uses the default store.
     */
    private MMKV kv;
    /**
     * Cached profile: null until the first getUserInfo or updateUserInfo, and reset to null by
     * logout.
     */
    private UserInfo_V2 userInfo;
    /**
     * Kept in memory only and created on the first saveNameRemark, so it is empty again after the
     * process restarts.
     */
    private Map<String, String> remarkMap;

    /**
     * Checks for null a second time after taking the class lock, so a thread that was waiting does
     * not replace an instance another thread has just created.
     */
    public static UserShared with() {
        if (instance == null) {
            synchronized (UserShared.class) {
                if (instance == null) {
                    instance = new UserShared();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化mmkv
     */
    private UserShared() {
        // MMKV must already be initialized before the first with() call, because defaultMMKV needs
        // an initialized MMKV.
        kv = MMKV.defaultMMKV();
    }

    /**
     * 获取个人信息
     **/
    public UserInfo_V2 getUserInfo() {
        // The cache is built once. Later writes that go only to the store, such as updateToken, do
        // not reach it. Keys that are missing decode to null strings and to 0 for ints and longs.
        if (userInfo == null) {
            userInfo = new UserInfo_V2(
                    kv.decodeString(KEY_MMKV_ID),
                    kv.decodeString(KEY_MMKV_USERNAME),
                    kv.decodeString(KEY_MMKV_HEADIMG),
                    kv.decodeString(KEY_MMKV_PHONE),
                    kv.decodeInt(KEY_MMKV_ROLE),
                    kv.decodeInt(KEY_MMKV_VIP),
                    kv.decodeLong(KEY_MMKV_VIP_ENDLINE),
                    kv.decodeLong(KEY_MMKV_CHAT_CARD_ENDLINE),
                    kv.decodeInt(KEY_MMKV_REAL),
                    kv.decodeInt(KEY_MMKV_FILL_PROFILE),
                    kv.decodeInt(KEY_MMKV_IS_FIRST),
                    kv.decodeString(KEY_MMKV_TOKEN),
                    kv.decodeString(KEY_MMKV_QQ_ID),
                    kv.decodeString(KEY_MMKV_QQ_NAME),
                    kv.decodeString(KEY_MMKV_TX_IM_ID),
                    kv.decodeString(KEY_MMKV_TX_IM_SIG)
            );
        }
        return userInfo;
    }

    /**
     * 更新本地个人信息
     **/
    public void updateUserInfo(UserInfo_V2 newUser) {
        // Every field is written to the store first, then copied into the cache below.
        kv.encode(KEY_MMKV_ID, newUser.getId());
        kv.encode(KEY_MMKV_USERNAME, newUser.getUsername());
        kv.encode(KEY_MMKV_HEADIMG, newUser.getHeadImg());
        kv.encode(KEY_MMKV_PHONE, newUser.getPhone());
        kv.encode(KEY_MMKV_ROLE, newUser.getRole());
        kv.encode(KEY_MMKV_VIP, newUser.getVip());
        kv.encode(KEY_MMKV_VIP_ENDLINE, newUser.getVip_endline());
        kv.encode(KEY_MMKV_CHAT_CARD_ENDLINE, newUser.getChat_card_endline());
        kv.encode(KEY_MMKV_REAL, newUser.getReal());
        kv.encode(KEY_MMKV_FILL_PROFILE, newUser.getFill_profile());
        kv.encode(KEY_MMKV_IS_FIRST, newUser.getIs_first());
        kv.encode(KEY_MMKV_TOKEN, newUser.getToken());
        kv.encode(KEY_MMKV_QQ_ID, newUser.getQq_id());
        kv.encode(KEY_MMKV_QQ_NAME, newUser.getQq_name());
        kv.encode(KEY_MMKV_TX_IM_ID, newUser.getTx_im_id());
        kv.encode(KEY_MMKV_TX_IM_SIG, newUser.getTx_im_sig());
        //将内存中的userinfo对象更新
        if (userInfo == null) {
            userInfo = new UserInfo_V2();
        }
        userInfo.setId(newUser.getId());
        userInfo.setUsername(newUser.getUsername());
        userInfo.setHeadImg(newUser.getHeadImg());
        userInfo.setPhone(newUser.getPhone());
        userInfo.setRole(newUser.getRole());
        userInfo.setVip(newUser.getVip());
        userInfo.setVip_endline(newUser.getVip_endline());
        userInfo.setChat_card_endline(newUser.getChat_card_endline());
        userInfo.setReal(newUser.getReal());
        userInfo.setFill_profile(newUser.getFill_profile());
        userInfo.setIs_first(newUser.getIs_first());
        userInfo.setToken(newUser.getToken());
        userInfo.setQq_id(newUser.getQq_id());
        userInfo.setQq_name(newUser.getQq_name());
        userInfo.setTx_im_id(newUser.getTx_im_id());
        userInfo.setTx_im_sig(newUser.getTx_im_sig());
    }

    /**
     * 获取token
     **/
    public String getToken() {
        // Reads the store, not the cached profile. It returns "" when the token is missing or
        // empty, or when it contains anything other than ASCII letters and digits. For example,
        // "abc123" is returned as is, but "abc-123" gives "".
        if (StringUtils.isEmpty(kv.decodeString(KEY_MMKV_TOKEN))) {
            return "";
        }
        if (!kv.decodeString(KEY_MMKV_TOKEN).matches("^[a-z0-9A-Z]+$")) {
            return "";
        }
        return kv.decodeString(KEY_MMKV_TOKEN);
    }

    /**
     * 更新token
     */
    public void updateToken(String token) {
        // Writes only the store, so getUserInfo().getToken() keeps the old value until
        // updateUserInfo or logout.
        kv.encode(KEY_MMKV_TOKEN, token);
    }

    /***
     * 是否第一次登录
     */
    public boolean isAppFirstLogin() {
        // Reads true until setFirstLogin has run. logout does not clear this flag.
        return kv.decodeBool(KEY_MMKV_APP_IS_FIRST_LOGIN, true);
    }

    /***
     * 设置第一次登录
     */
    public void setFirstLogin() {
        kv.encode(KEY_MMKV_APP_IS_FIRST_LOGIN, false);
    }

    /***
     * 是否第一次点击
     */
    public boolean isAppFirstLoginClick() {
        // Defaults to true and stays false once setFirstLoginClick runs. logout does not reset it.
        return kv.decodeBool(KEY_MMKV_APP_IS_FIRST_LOGIN_CLICK, true);
    }

    /***
     * 设置第一次点击
     */
    public void setFirstLoginClick() {
        kv.encode(KEY_MMKV_APP_IS_FIRST_LOGIN_CLICK, false);
    }

    /**
     * 设置是否登录
     */
    public void setLoginStatus(boolean isLogin) {
        kv.encode(KEY_MMKV_APP_LOGIN_STATUS, isLogin);
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        // Defaults to false. login sets it to true and logout sets it to false.
        return kv.decodeBool(KEY_MMKV_APP_LOGIN_STATUS, false);
    }

    /**
     * 用户登录
     */
    public void login(UserInfo user) {
        // A null user is ignored, and the login status stays as it was.
        if (user == null) return;
        setLoginStatus(true);
        UserInfo_V2 userInfo_v2 = new UserInfo_V2();
        userInfo_v2.setId(user.getId());
        userInfo_v2.setUsername(user.getUsername());
        userInfo_v2.setHeadImg(user.getHeadImg());
        userInfo_v2.setPhone(user.getPhone());
        userInfo_v2.setRole(user.getRole());
        userInfo_v2.setVip(user.getVip());
        userInfo_v2.setVip_endline(user.getVip_endline());
        userInfo_v2.setChat_card_endline(user.getChat_card_endline());
        userInfo_v2.setReal(user.getReal());
        userInfo_v2.setFill_profile(user.getFill_profile());
        userInfo_v2.setIs_first(user.getFill_profile());
        userInfo_v2.setToken(user.getToken());
        userInfo_v2.setQq_id(user.getQq_id());
        userInfo_v2.setQq_name(user.getQq_name());
        userInfo_v2.setTx_im_id(user.getTx_im_id());
        userInfo_v2.setTx_im_sig(user.getTx_im_sig());
        // Persists the converted profile and refreshes the in-memory cache in the same step.
        updateUserInfo(userInfo_v2);
    }

    /**
     * 用户退出登录
     */
    public void logout() {
        // Clears the profile keys plus the update city, latitude, longitude, pop flag and image.
        // It keeps the located city, UUID, server time, first-login and permission flags, the
        // payment switch, first order and auth tips. remarkMap is not cleared.
        setLoginStatus(false);
        kv.removeValueForKey(KEY_MMKV_ID);
        kv.removeValueForKey(KEY_MMKV_USERNAME);
        kv.removeValueForKey(KEY_MMKV_HEADIMG);
        kv.removeValueForKey(KEY_MMKV_PHONE);
        kv.removeValueForKey(KEY_MMKV_ROLE);
        kv.removeValueForKey(KEY_MMKV_VIP);
        kv.removeValueForKey(KEY_MMKV_VIP_ENDLINE);
        kv.removeValueForKey(KEY_MMKV_CHAT_CARD_ENDLINE);
        kv.removeValueForKey(KEY_MMKV_REAL);
        kv.removeValueForKey(KEY_MMKV_FILL_PROFILE);
        kv.removeValueForKey(KEY_MMKV_IS_FIRST);
        kv.removeValueForKey(KEY_MMKV_TOKEN);
        kv.removeValueForKey(KEY_MMKV_QQ_ID);
        kv.removeValueForKey(KEY_MMKV_QQ_NAME);
        kv.removeValueForKey(KEY_MMKV_TX_IM_ID);
        kv.removeValueForKey(KEY_MMKV_TX_IM_SIG);
        kv.removeValueForKey(KEY_MMKV_APP_USER_UPDATE_CITY);
        kv.removeValueForKey(KEY_MMKV_APP_USER_INFO_LAT);
        kv.removeValueForKey(KEY_MMKV_APP_USER_INFO_LON);
        kv.removeValueForKey(KEY_MMKV_JF_POP);
        kv.removeValueForKey(KEY_MMKV_APP_USER_IMAGE_BASE64);
        // Dropping the cache makes the next getUserInfo rebuild it from the now-removed keys,
        // which gives nulls and zeros.
        userInfo = null;
    }

    /***
     * 获取上次定位的定位
     */
    public String getLat() {
        // Stored as a string, and null when never set or after logout.
        return kv.decodeString(KEY_MMKV_APP_USER_INFO_LAT);
    }

    /***
     * 更新定位的定位
     */
    public void updateLat(String lat) {
        kv.encode(KEY_MMKV_APP_USER_INFO_LAT, lat);
    }

    /***
     * 获取上次定位的经度
     */
    public String getLon() {
        return kv.decodeString(KEY_MMKV_APP_USER_INFO_LON);
    }

    /***
     * 更新定位的经度
     */
    public void updateLon(String lon) {
        kv.encode(KEY_MMKV_APP_USER_INFO_LON, lon);
    }

    /***
     * 获取上次定位的城市
     */
    public String getCity() {
        return kv.decodeString(KEY_MMKV_APP_USER_INFO_CITY);
    }

    /***
     * 更新定位的城市
     */
    public void updateCity(String city) {
        kv.encode(KEY_MMKV_APP_USER_INFO_CITY, city);
    }

    /**
     * 保存用户别名
     */
    public void saveNameRemark(String uuidRemarkName, String remarkName, String alias) {
        // The map is created on the first save, which is why getNameRemark also checks for null.
        if (remarkMap == null) {
            remarkMap = new HashMap<>();
        }
        // The same remark is stored under both keys, so either one finds it. saveNameRemark("u1",
        // "Bob", "a1") makes getNameRemark("u1", "x") and getNameRemark("a1", "x") both return
        // "Bob". A later save under the same key overwrites the earlier one.
        remarkMap.put(uuidRemarkName, remarkName);
        remarkMap.put(alias, remarkName);
    }

    /**
     * 获取用户别名
     */
    public String getNameRemark(String key, String alias) {
        // The caller's alias is returned whenever no remark can be used: an empty key, no map yet,
        // or a missing or empty entry.
        if (StringUtils.isEmpty(key)) {
            return alias;
        }
        if (remarkMap == null) {
            return alias;
        }
        String remark = remarkMap.get(key);
        if (StringUtils.isEmpty(remark)) {
            return alias;
        } else {
            return remark;
        }
    }

    /**
     * 获取本机生成的UUID
     */
    public String getMyUUID() {
        return kv.decodeString(KEY_MMKV_APP_USER_UUID);
    }

    /**
     * 本机生成的UUID
     */
    public void setMyUUID(String userUUID) {
        kv.encode(KEY_MMKV_APP_USER_UUID, userUUID);
    }

    /***
     * 获取服务器的时间 毫秒
     */
    public long getRealServerTime() {
        // Until setRealServerTime has stored a value, this returns the device's current time.
        return kv.decodeLong(KEY_MMKV_APP_SERVER_TIME, System.currentTimeMillis());
    }

    /***
     * 更新服务的时间 毫秒
     */
    public void setRealServerTime(long realServerTime) {
        kv.encode(KEY_MMKV_APP_SERVER_TIME, realServerTime);
    }

    /**
     * 获取城市
     */
    public String getUpdateCity() {
        return kv.decodeString(KEY_MMKV_APP_USER_UPDATE_CITY);
    }

    /**
     * 设置城市
     */
    public void setUpdateCity(String updateCity) {
        kv.encode(KEY_MMKV_APP_USER_UPDATE_CITY, updateCity);
    }

    public String getImageBase64() {
        return kv.decodeString(KEY_MMKV_APP_USER_IMAGE_BASE64);
    }

    /**
     * 存base64
     */
    public void setImageBase64(String base64) {
        kv.encode(KEY_MMKV_APP_USER_IMAGE_BASE64, base64);
    }

    /**
     * 是否是vip
     */
    public boolean isVip() {
        // Reads the cached profile. Only the values 1 and 2 count as VIP, so 0 or any other value
        // gives false.
        return (getUserInfo().getVip() == 1 || getUserInfo().getVip() == 2);
    }

    /**
     * 是否有聊天卡
     */
    public boolean isVipChat() {
        // Any nonzero end value counts. The value is not compared with any clock here.
        return getUserInfo().getChat_card_endline() != 0;
    }

    /**
     * 是否关闭弹框
     */
    public boolean getJfPop() {
        // Defaults to false, and logout removes it, so the result is false again after logging
        // out.
        return kv.decodeBool(KEY_MMKV_JF_POP, false);
    }

    /**
     * 是否关闭弹框
     */
    public void setJfPop(boolean isJfPop) {
        kv.encode(KEY_MMKV_JF_POP, isJfPop);
    }

    /**
     * 支付开关
     */
    public boolean getPPSwitch() {
        // Defaults to true and is not removed by logout.
        return kv.decodeBool(KEY_MMKV_PP_SWITCH, true);
    }

    /**
     * 支付开关
     */
    public void setPPSwitch(boolean isJfPop) {
        kv.encode(KEY_MMKV_PP_SWITCH, isJfPop);
    }

    /**
     * 是否首单
     */
    public String getIsFirstOrder() {
        // Stored as a string, and null when never set.
        return kv.decodeString(KEY_MMKV_APP_USER_IS_FIRST_ORDER);
    }


    /**
     * 设置首单
     */
    public void setIsFirstOrder(String isFirstOrder) {
        kv.encode(KEY_MMKV_APP_USER_IS_FIRST_ORDER, isFirstOrder);
    }

    /**
     * 获取显示关闭tips的集合
     */
    public String getAuthTipsShow() {
        // The whole collection is kept as one string whose format is left to the callers.
        return kv.decodeString(KEY_MMKV_AUTH_TIPS_SHOW);
    }

    /**
     * 设置显示关闭tips的集合
     */
    public void setAuthTipsShow(String authTipsShow) {
        kv.encode(KEY_MMKV_AUTH_TIPS_SHOW, authTipsShow);
    }

    /***
     * 是否第一次拒绝权限
     */
    public boolean isAppRejectPermission() {
        // Defaults to true until setRejectPermission stores a value. logout does not clear it.
        return kv.decodeBool(KEY_MMKV_APP_IS_REJECT_PERMISSION, true);
    }

    /***
     * 设置第一次拒绝权限
     */
    public void setRejectPermission(boolean rejectPermission) {
        kv.encode(KEY_MMKV_APP_IS_REJECT_PERMISSION, rejectPermission);
    }
}
