package com.garrotro.lovechat.app.domain.b;

/**
 * Holds only the two verification flags that UserProfile also carries; both read 0 until set.
 */
public class VerifyResult {
	/**
	 * 实名认证的状态
	 */
	private int is_verify;
	/**
	 * 安全认证的状态
	 */
	private int is_real;

	public int getIs_verify() {
		return is_verify;
	}

	public void setIs_verify(int is_verify) {
		this.is_verify = is_verify;
	}

	public int getIs_real() {
		return is_real;
	}

	public void setIs_real(int is_real) {
		this.is_real = is_real;
	}
}
