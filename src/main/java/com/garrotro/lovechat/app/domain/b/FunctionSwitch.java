/*
 * Carries one public int result, which reads 0 until assigned.
 */
package com.garrotro.lovechat.app.domain.b;

public class FunctionSwitch {

	/**
	 * 状态代码
	 */
	public int result;
}
