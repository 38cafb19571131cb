/*
 * Holds a group_name, the is_top and no_notify int flags, and a list of GroupMember entries, each
 * with a plain getter and setter.
 */
package com.garrotro.lovechat.app.domain.a;

import java.util.ArrayList;

public class GroupInfo {

	private String group_name;

	private int is_top;

	private int no_notify;

	/**
	 * Package-private, unlike the other fields, so classes in this package can read it directly.
	 * It is null until set.
	 */
	ArrayList<GroupMember> members;

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public int getIs_top() {
		return is_top;
	}

	public void setIs_top(int is_top) {
		this.is_top = is_top;
	}

	public int getNo_notify() {
		return no_notify;
	}

	public void setNo_notify(int no_notify) {
		this.no_notify = no_notify;
	}

	public ArrayList<GroupMember> getMembers() {
		return members;
	}

	public void setMembers(ArrayList<GroupMember> members) {
		this.members = members;
	}
}
