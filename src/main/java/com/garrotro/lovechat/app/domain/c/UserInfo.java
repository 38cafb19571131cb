package com.garrotro.lovechat.app.domain.c;

import android.os.Parcel;

/**
 * The user as login, register, qq_login and wx_login return it: the same fields and JSON keys as
 * UserInfo_V2, which UserShared keeps. Passed between screens as a Parcelable.
 */
public class UserInfo extends UserInfo_V2 {

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        super(in);
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
