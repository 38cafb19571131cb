package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.config;

/**
 * General settings of the kit, and the logged-in user's ID, userSig, nickname and face URL (filled in
 * by TUIKit.login and kept up to date when the profile changes).
 */
public class GeneralConfig {

    private String appCacheDir;
    private boolean showRead = false;
    private String userId = "";
    private String userSig = "";
    private String userNickname = "";
    private String userFaceUrl = "";

    public String getAppCacheDir() {
        return appCacheDir;
    }

    public GeneralConfig setAppCacheDir(String appCacheDir) {
        this.appCacheDir = appCacheDir;
        return this;
    }

    /**
     * Whether the chat shows "read" under one's own messages that the other user has read.
     */
    public boolean isShowRead() {
        return showRead;
    }

    public void setShowRead(boolean showRead) {
        this.showRead = showRead;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }
}
