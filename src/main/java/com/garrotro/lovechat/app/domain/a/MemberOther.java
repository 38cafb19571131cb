package com.garrotro.lovechat.app.domain.a;

/**
 * get_user_vip reply: result 0 means the user has not ordered yet (first order).
 */
public class MemberOther {
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
