/*
 * Holds a single public int total that reads 0 until assigned.
 */
package com.garrotro.lovechat.app.domain.b;

public class __Adx {

	public int total;
}
