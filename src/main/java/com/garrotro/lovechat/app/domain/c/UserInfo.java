package com.garrotro.lovechat.app.domain.c;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user as login, register, qq_login and wx_login return it (same fields and JSON keys as
 * UserInfo_V2, which UserShared keeps). Passed between screens as a Parcelable.
 */
public class UserInfo implements Parcelable {
    /**
     * The annotation fixes the JSON key, so the field can be renamed freely, but changing the
     * annotation changes the key that is read.
     */
    @SerializedName("user_id")
    private String id;//用户id
    @SerializedName("user_name")
    private String username;//用户名
    @SerializedName("head_img")
    private String headImg;//头像地址
    private String phone;
    private int role;//身份
    private int vip;//vip会员
    /**
     * Both expiry values are long timestamps and read 0 when absent.
     */
    private long vip_endline;//vip会员过期时间（时间戳）
    private long chat_card_endline;//聊天卡过期时间（时间戳）
    @SerializedName("is_real")
    private int real;//实证认证
    private int fill_profile;//是否填资料
    private int is_first;//是否首次登陆
    private String token;
    private String qq_id;
    private String qq_name;
    /**
     * The JSON keys im_id and im_key fill tx_im_id and tx_im_sig.
     */
    @SerializedName("im_id")
    private String tx_im_id;
    @SerializedName("im_key")
    private String tx_im_sig;

    /**
     * Reads fields in exactly the order writeToParcel writes them; any new field must be added at
     * the same position in both methods or later values shift.
     */
    protected UserInfo(Parcel in) {
        id = in.readString();
        username = in.readString();
        headImg = in.readString();
        phone = in.readString();
        role = in.readInt();
        vip = in.readInt();
        vip_endline = in.readLong();
        chat_card_endline = in.readLong();
        real = in.readInt();
        fill_profile = in.readInt();
        is_first = in.readInt();
        token = in.readString();
        qq_id = in.readString();
        qq_name = in.readString();
        tx_im_id = in.readString();
        tx_im_sig = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(username);
        dest.writeString(headImg);
        dest.writeString(phone);
        dest.writeInt(role);
        dest.writeInt(vip);
        dest.writeLong(vip_endline);
        dest.writeLong(chat_card_endline);
        dest.writeInt(real);
        dest.writeInt(fill_profile);
        dest.writeInt(is_first);
        dest.writeString(token);
        dest.writeString(qq_id);
        dest.writeString(qq_name);
        dest.writeString(tx_im_id);
        dest.writeString(tx_im_sig);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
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

    /**
     * Gson uses this no-arg constructor when it is present.
     */
    public UserInfo() {
    }

    /**
     * Parameters follow the same order as the parcel fields, so adjacent String and int arguments
     * are easy to swap by mistake.
     */
    public UserInfo(String id, String username, String headImg, String phone, int role, int vip, long vip_endline, long chat_card_endline, int real, int fill_profile, int is_first, String token, String qq_id, String qq_name, String tx_im_id, String tx_im_sig) {
        this.id = id;
        this.username = username;
        this.headImg = headImg;
        this.phone = phone;
        this.role = role;
        this.vip = vip;
        this.vip_endline = vip_endline;
        this.chat_card_endline = chat_card_endline;
        this.real = real;
        this.fill_profile = fill_profile;
        this.is_first = is_first;
        this.token = token;
        this.qq_id = qq_id;
        this.qq_name = qq_name;
        this.tx_im_id = tx_im_id;
        this.tx_im_sig = tx_im_sig;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public long getVip_endline() {
        return vip_endline;
    }

    public void setVip_endline(long vip_endline) {
        this.vip_endline = vip_endline;
    }

    public long getChat_card_endline() {
        return chat_card_endline;
    }

    public void setChat_card_endline(long chat_card_endline) {
        this.chat_card_endline = chat_card_endline;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public int getFill_profile() {
        return fill_profile;
    }

    public void setFill_profile(int fill_profile) {
        this.fill_profile = fill_profile;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQq_id() {
        return qq_id;
    }

    public void setQq_id(String qq_id) {
        this.qq_id = qq_id;
    }

    public String getQq_name() {
        return qq_name;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }

    public String getTx_im_id() {
        return tx_im_id;
    }

    public void setTx_im_id(String tx_im_id) {
        this.tx_im_id = tx_im_id;
    }

    public String getTx_im_sig() {
        return tx_im_sig;
    }

    public void setTx_im_sig(String tx_im_sig) {
        this.tx_im_sig = tx_im_sig;
    }
}
