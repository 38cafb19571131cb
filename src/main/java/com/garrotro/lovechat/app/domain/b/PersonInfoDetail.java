/*
 * Holds a full user profile as one mutable bean. It includes identity strings, counters,
 * timestamps stored as longs, body and relationship codes stored as ints, a picture list, and
 * flags such as mine, is_friend and is_follow that relate this user to the one viewing it. Each
 * private field has a plain getter and setter, and no accessor derives or validates anything. The
 * int flags follow the codes noted beside each field, and a field left unset stays 0 or null.
 */
package com.garrotro.lovechat.app.domain.b;

import java.util.List;

public class PersonInfoDetail {

    private String id;
    private String key_code;
    /**
     * Only 0 and 1 are named. Any other value is stored unchanged because the setter does no range
     * check.
     */
    private int is_verify;// 0=未认证,1=已认证
    /**
     * A long, so a count past 2147483647 still fits where an int would overflow.
     */
    private long coin_count;// 魅力值
    private long credit_count;
    private String local_name;
    /**
     * is_vip and vip_endline are set separately and nothing here keeps them in step. A caller can
     * therefore see is_vip as 1 alongside any vip_endline value.
     */
    private long vip_endline;// - VIP时间戳
    private int is_vip;// - 是否VIP 0普通用户1VIP用户
    private int friend;// - 小红花
    /**
     * Kept as a string, so the value is stored exactly as received with no numeric conversion.
     */
    private String distance;//- 距离
    private String background;//- 背景图片
    private String name;//- 昵称
    private String head_img;//- 头像
    /**
     * birthday, chat_card and vip_endline are all longs, and this class fixes no unit for them.
     */
    private long birthday;//- 生日时间戳
    private long chat_card;//- 聊天卡时间戳
    private String intro;//- 签名
    private int follow;//- 关注数
    private int fans;
    /**
     * 1 and 2 are the only codes named for role; 0 is what an unset field reads as.
     */
    private int role;//- 角色 1男2女
    private int height;//- 身高
    private int weight;//- 体重
    /**
     * Codes 1 to 3 are named, and 0 again means unset.
     */
    private int love;//- 情感状态1单身2恋爱3已婚
    /**
     * Stored and returned by reference. It is null when never set, which differs from an empty
     * list.
     */
    private List<PersonInfoDetailP> picture_list;//-用户图片集合
    private String im_id;//- 对方的im地址
    /**
     * Stored as an opaque string; nothing here parses it into coordinates.
     */
    private String gps_point;//- 地区gps码
    /**
     * Only 0 is named, as public, for both hide flags. Any nonzero value is left to callers to
     * interpret.
     */
    private int hide_audio;// 0:公开
    private int hide_video;// 0:公开
    /**
     * These flags are ints rather than booleans, so a test for 1 and a test for nonzero can
     * disagree if the source sends other values.
     */
    private int mine;//是否是自己
    /**
     * user_sn, id and im_id are three separate strings, and no code here links one to another.
     */
    private String user_sn;
    private int is_real;
    private int hooked;//勾搭中
    private int is_friend;//是否是好友:0否;1是
    private int is_follow;// 是否关注

    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getHooked() {
        return hooked;
    }

    public void setHooked(int hooked) {
        this.hooked = hooked;
    }

    public int getHide_audio() {
        return hide_audio;
    }

    public void setHide_audio(int hide_audio) {
        this.hide_audio = hide_audio;
    }

    public int getHide_video() {
        return hide_video;
    }

    public void setHide_video(int hide_video) {
        this.hide_video = hide_video;
    }

    public String getUser_sn() {
        return user_sn;
    }

    public void setUser_sn(String user_sn) {
        this.user_sn = user_sn;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public long getCoin_count() {
        return coin_count;
    }

    public void setCoin_count(long coin_count) {
        this.coin_count = coin_count;
    }

    public long getCredit_count() {
        return credit_count;
    }

    public void setCredit_count(long credit_count) {
        this.credit_count = credit_count;
    }

    public String getLocal_name() {
        return local_name;
    }

    public void setLocal_name(String local_name) {
        this.local_name = local_name;
    }

    public long getVip_endline() {
        return vip_endline;
    }

    public void setVip_endline(long vip_endline) {
        this.vip_endline = vip_endline;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getFriend() {
        return friend;
    }

    public void setFriend(int friend) {
        this.friend = friend;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public List<PersonInfoDetailP> getPicture_list() {
        return picture_list;
    }

    public void setPicture_list(List<PersonInfoDetailP> picture_list) {
        this.picture_list = picture_list;
    }

    public String getIm_id() {
        return im_id;
    }

    public void setIm_id(String im_id) {
        this.im_id = im_id;
    }

    public String getGps_point() {
        return gps_point;
    }

    public void setGps_point(String gps_point) {
        this.gps_point = gps_point;
    }

    public int getMine() {
        return mine;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public long getChat_card() {
        return chat_card;
    }

    public void setChat_card(long chat_card) {
        this.chat_card = chat_card;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey_code() {
        return key_code;
    }

    public void setKey_code(String key_code) {
        this.key_code = key_code;
    }
}
