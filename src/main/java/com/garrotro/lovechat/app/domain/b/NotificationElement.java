/*
 * Groups three NotificationBase values named system, normal and fans, each with its own message
 * and count. Any of them is null until set, so chaining a call such as getSystem().getMsg() throws
 * NullPointerException when that part is missing.
 */
package com.garrotro.lovechat.app.domain.b;

public class NotificationElement {

	private NotificationBase system;
	private NotificationBase normal;
	private NotificationBase fans;

	public NotificationBase getSystem() {
		return system;
	}

	public void setSystem(NotificationBase system) {
		this.system = system;
	}

	public NotificationBase getNormal() {
		return normal;
	}

	public void setNormal(NotificationBase normal) {
		this.normal = normal;
	}

	public NotificationBase getFans() {
		return fans;
	}

	public void setFans(NotificationBase fans) {
		this.fans = fans;
	}
}
