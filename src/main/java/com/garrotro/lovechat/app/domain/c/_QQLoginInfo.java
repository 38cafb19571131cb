package com.garrotro.lovechat.app.domain.c;

/**
 * openid and access_token from a QQ login, passed on to qq_info.
 */
public class _QQLoginInfo {
    private String openid;
    private String access_token;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}
