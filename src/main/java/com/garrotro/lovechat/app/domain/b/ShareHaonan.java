/*
 * Carries a shared post between Android components by implementing Parcelable: ids, text, a
 * resource list, the author name, the topic title and the author image. writeToParcel writes the
 * seven strings in a fixed order, and the protected Parcel constructor reads them back in that
 * same order. CREATOR calls that constructor when a parcel is unpacked. Gson binds the head_img
 * key to user_img, and the other fields use their own names.
 */
package com.garrotro.lovechat.app.domain.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

///post_id    部落分享id
//  user_id     部落分享人id
//  intro    部落分享人文本内容
//  resource_list     部落分享图片内容
//  user_name    部落分享人昵称
//  topic_title     部落内容
//  head_img     部落分享人头像
public class ShareHaonan implements Parcelable {

    private String post_id;
    private String user_id;
    private String intro;
    /**
     * resource_list is a single string, not a list, and this class does no splitting of it.
     */
    private String resource_list;
    private String user_name;
    private String topic_title;
    @SerializedName("head_img")
    private String user_img;

    public ShareHaonan(String post_id, String user_id, String intro, String resource_list, String user_name, String topic_title, String user_img) {
        this.post_id = post_id;
        this.user_id = user_id;
        this.intro = intro;
        this.resource_list = resource_list;
        this.user_name = user_name;
        this.topic_title = topic_title;
        this.user_img = user_img;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getResource_list() {
        return resource_list;
    }

    public void setResource_list(String resource_list) {
        this.resource_list = resource_list;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }

    public String getUser_img() {
        return user_img;
    }

    public void setUser_img(String user_img) {
        this.user_img = user_img;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These writes must stay in the same order as the reads in the Parcel constructor.
        // Inserting or reordering a field here without the same change there shifts every later
        // value into the wrong field.
        parcel.writeString(post_id);
        parcel.writeString(user_id);
        parcel.writeString(intro);
        parcel.writeString(resource_list);
        parcel.writeString(user_name);
        parcel.writeString(topic_title);
        parcel.writeString(user_img);
    }

    /**
     * Reads the strings back in write order. writeString and readString carry null through, so a
     * null field comes back as null.
     */
    protected ShareHaonan(Parcel in) {
        post_id = in.readString();
        user_id = in.readString();
        intro = in.readString();
        resource_list = in.readString();
        user_name = in.readString();
        topic_title = in.readString();
        user_img = in.readString();
    }

    public static final Creator<ShareHaonan> CREATOR = new Creator<ShareHaonan>() {
        @Override
        public ShareHaonan createFromParcel(Parcel in) {
            return new ShareHaonan(in);
        }

        @Override
        public ShareHaonan[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new ShareHaonan[size];
        }
    };
}
