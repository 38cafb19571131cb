package com.garrotro.lovechat.app.domain.b;

/**
 * The outcome of the checks before a paid call. Public fields with no accessors; unset ints and
 * longs stay 0 and strings stay null.
 */
public class ChatCheckResult {

    public int code;//结果状态

    public long limit;
    public int price;
    public String url;
    public String hx_id;
    public String user_id;
    public String user_name;
    public String code_msg;

}
