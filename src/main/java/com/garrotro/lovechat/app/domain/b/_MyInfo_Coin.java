/*
 * Holds four public fields: role, coin balance, request result code and a real flag.
 */
package com.garrotro.lovechat.app.domain.b;

public class _MyInfo_Coin {
    public int role;// 1男2女
    public long coin;// 金币余额
    public int code;// 请求结果
    public int real;

}
