/*
 * Mutable bean of a user's profile fields. Each field is private and reached only through a getter
 * and setter pair that store and return the value as given. No setter validates, copies or
 * converts, so null strings and any int or long value pass straight through. Numbers start at 0
 * and strings at null until set.
 */
package com.garrotro.lovechat.app.domain.b;

public class MiniProfile {
	private String user_intro;
	private long birthday;
	private String user_name;
	private String head_img;
	/**
	 * year_vip and is_vip are independent ints, and nothing here keeps them consistent with each
	 * other.
	 */
	private int year_vip;
	/**
	 * verify_real and chat_card exist here but not in UserProfile, so values cannot be copied field for
	 * field between the two classes.
	 */
	private int verify_real;
	private int chat_card;
	private int role;
	private int is_real;
	private int is_vip;
	private String local_name;
	//朋友关系
	private int friend;

	/**
	 * The accessor pairs from here on are pass-through and follow the order of the field
	 * declarations above.
	 */
	public String getUser_intro() {
		return user_intro;
	}

	public void setUser_intro(String user_intro) {
		this.user_intro = user_intro;
	}

	public long getBirthday() {
		return birthday;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getHead_img() {
		return head_img;
	}

	public void setHead_img(String head_img) {
		this.head_img = head_img;
	}

	public int getYear_vip() {
		return year_vip;
	}

	public void setYear_vip(int year_vip) {
		this.year_vip = year_vip;
	}

	public int getVerify_real() {
		return verify_real;
	}

	public void setVerify_real(int verify_real) {
		this.verify_real = verify_real;
	}

	public int getChat_card() {
		return chat_card;
	}

	public void setChat_card(int chat_card) {
		this.chat_card = chat_card;
	}

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public int getIs_real() {
		return is_real;
	}

	public void setIs_real(int is_real) {
		this.is_real = is_real;
	}

	public int getIs_vip() {
		return is_vip;
	}

	public void setIs_vip(int is_vip) {
		this.is_vip = is_vip;
	}

	public String getLocal_name() {
		return local_name;
	}

	public void setLocal_name(String local_name) {
		this.local_name = local_name;
	}

	public int getFriend() {
		return friend;
	}

	public void setFriend(int friend) {
		this.friend = friend;
	}
}
