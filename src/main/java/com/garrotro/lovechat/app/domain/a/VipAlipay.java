package com.garrotro.lovechat.app.domain.a;

/**
 * Prepay reply of vip_pre_alipay / vip_pre_wxpay: the order string handed to the pay SDK.
 */
public class VipAlipay {
    private String str;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
