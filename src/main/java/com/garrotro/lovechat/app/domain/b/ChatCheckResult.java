package com.garrotro.lovechat.app.domain.b;

/**
 * Outcome of the checks before a paid call starts: the server's code and message, the other side's
 * IM id, name and head image, the minutes allowed (limit) and the price per minute.
 */
public class ChatCheckResult {

    public int code;//结果状态
    public String code_msg;
    public String hx_id;
    public String user_id;
    public String user_name;
    public String url;
    public long limit;
    public int price;

}
