/*
 * Wraps one public String code, which stays null until assigned.
 */
package com.garrotro.lovechat.app.domain.b;

public class InstallCode {

	public String code;
}
