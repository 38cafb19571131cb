/*
 * Holds one NotificationMsg together with an int not_read count, which reads 0 when the source
 * leaves it unset.
 */
package com.garrotro.lovechat.app.domain.b;

public class NotificationBase {

	private int not_read;
	private NotificationMsg msg;

	public NotificationMsg getMsg() {
		return msg;
	}

	public void setMsg(NotificationMsg msg) {
		this.msg = msg;
	}

	public int getNot_read() {
		return not_read;
	}

	public void setNot_read(int not_read) {
		this.not_read = not_read;
	}
}
