/*
 * Holds two public strings: an sn and a QR code image address.
 */
package com.garrotro.lovechat.app.domain.b;

public class InviteQrCode {

	public String sn;
	/** 二维码图片地址 */
	public String qrcode;
}
