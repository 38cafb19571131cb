/*
 * Holds one list of PersonInfoExt entries together with an is_next boolean and an online count.
 * The list is null until set, and is_next reads false by default.
 */
package com.garrotro.lovechat.app.domain.b;

import java.util.List;

public class StarSky {

	private boolean is_next;
	/**
	 * 标签在线人数
	 */
	private int online;
	private List<PersonInfoExt> list;

	public int getOnline() {
		return online;
	}

	public void setOnline(int online) {
		this.online = online;
	}

	public List<PersonInfoExt> getList() {
		return list;
	}

	public void setList(List<PersonInfoExt> list) {
		this.list = list;
	}

	public boolean isIs_next() {
		return is_next;
	}

	public void setIs_next(boolean is_next) {
		this.is_next = is_next;
	}
}
