/*
 * Describes one entry in a message list: its logo, title, content, time, unread count and an int
 * type drawn from the TYPE_ constants. It also carries vip, real-name and is_self flags, two VIP
 * end times and an IM id. Fields are private with plain accessors. is_top is a boolean while the
 * other flags are ints. The six type constants hold distinct values, so a switch on getType can
 * tell every kind apart.
 */
package com.garrotro.lovechat.app.domain.b;

public class MessageHaonan {
    /**
     * 99 sits apart from the run 1 to 5, so a new type numbered 6 would not clash with it.
     */
    public static final int TYPE_RED = 99;//红点
    public static final int TYPE_REMIND = 1;//提醒
    public static final int TYPE_SYSTEM = 2;//系统消息
    public static final int TYPE_ATTENTION = 3;//平台动态
    public static final int TYPE_CHAT = 4;//聊天
    public static final int TYPE_GROUP = 5;//群聊

    private boolean is_top;
    private String logo;//头像
    private int unread;//未读数量
    private String title;//标题
    private String content;//内容
    /**
     * Held as a long, so values beyond int range fit without overflow.
     */
    private long time;//时间
    private int type;//消息类型
    private String mId;
    private int vip;
    private long vip_end_time;//VIP到期时间
    private int real;//是否实名
    private int is_self;

    private long vip_end_time_chat;//聊天VIP到期时间

    public int getIs_self() {
        return is_self;
    }

    public void setIs_self(int is_self) {
        this.is_self = is_self;
    }

    public int getReal() {
        return real;
    }

    public void setReal(int real) {
        this.real = real;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    /**
     * The field is a boolean, so the accessor uses the is-prefix form and ends up named isIs_top
     * rather than getIs_top.
     */
    public boolean isIs_top() {
        return is_top;
    }

    public void setIs_top(boolean is_top) {
        this.is_top = is_top;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The accessor names keep the lowercase m, giving getmId and setmId.
     */
    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    /**
     * Declared after the accessors, which changes nothing about its default or access. It stays
     * null until set.
     */
    private String im_id;

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public long getVip_end_time_chat() {
        return vip_end_time_chat;
    }

    public void setVip_end_time_chat(long vip_end_time_chat) {
        this.vip_end_time_chat = vip_end_time_chat;
    }
}
