/*
 * Carries a single int is_pass value, which is 0 until set.
 */
package com.garrotro.lovechat.app.domain.a;

public class FacePass {
	private int is_pass;

	public int getIs_pass() {
		return is_pass;
	}

	public void setIs_pass(int is_pass) {
		this.is_pass = is_pass;
	}
}
