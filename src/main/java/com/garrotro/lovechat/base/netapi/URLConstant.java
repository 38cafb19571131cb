package com.garrotro.lovechat.base.netapi;

/**
 * Addresses of the app's backend. BASE_URL comes from the system property "lovechat.base_url" (default
 * http://127.0.0.1:8080, the stand-in server started on this machine), without a trailing slash: callers append
 * paths such as "/index/sms_yzm". It is read once, when this class loads, so set the property before the app starts.
 * The web pages are built on it; _INVITE, _POST and _USER are completed by appending the code or id.
 */
public class URLConstant {

    public static final String BASE_URL = stripSlash(System.getProperty("lovechat.base_url", "http://127.0.0.1:8080"));

    // 用户协议
    public static final String BASE_URL_WEB_AGREEMENT = BASE_URL + "/web/agreement";
    // 隐私政策
    public static final String BASE_URL_WEB_PRIVACY = BASE_URL + "/web/privacy";
    // 帮助
    public static final String BASE_URL_WEB_HELP = BASE_URL + "/web/help";
    // 充值协议
    public static final String BASE_URL_WEB_LOVE_1 = BASE_URL + "/web/recharge_agreement";
    // 服务协议
    public static final String BASE_URL_WEB_LOVE_2 = BASE_URL + "/web/service_agreement";
    // 邀请页, + 邀请码
    public static final String BASE_URL_WEB_INVITE = BASE_URL + "/web/invite?code=";
    // 动态分享页, + 动态 id
    public static final String BASE_URL_WEB_POST = BASE_URL + "/web/post?id=";
    // 个人主页分享页, + 用户 id
    public static final String BASE_URL_WEB_USER = BASE_URL + "/web/user?id=";
    // 人机验证页 (YZMPopup)
    public static final String BASE_URL_WEB_YZM = BASE_URL + "/web/yzm";

    private static String stripSlash(String url) {
        String u = url.trim();
        while (u.endsWith("/")) {
            u = u.substring(0, u.length() - 1);
        }
        return u;
    }
}
