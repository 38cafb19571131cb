/*
 * Holds two long values, chat_card and vip_endline, and an int result, each with a plain getter
 * and setter; all read zero until set.
 */
package com.garrotro.lovechat.app.domain.a;

public class MemberMine {
	private long chat_card;
	private long vip_endline;
	private int result;

	public long getChat_card() {
		return chat_card;
	}

	public void setChat_card(long chat_card) {
		this.chat_card = chat_card;
	}

	public long getVip_endline() {
		return vip_endline;
	}

	public void setVip_endline(long vip_endline) {
		this.vip_endline = vip_endline;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}
}
