/*
 * Serializable holder for one user's phone, id, sig, display name and avatar, passed whole inside
 * IntentParams; toString prints all five fields, userSig included, verbatim.
 */
package com.garrotro.lovechat.tuikit.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;

    @Override
    public String toString() {
        return "UserModel{" +
                "phone='" + phone + '\'' +
                ", userId='" + userId + '\'' +
                ", userSig='" + userSig + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                '}';
    }
}
