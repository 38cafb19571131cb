package com.garrotro.lovechat.app.domain.b;

/**
 * A single number (my_credit and the like).
 */
public class InviteCredit {
    private long val;

    public long getVal() {
        return val;
    }

    public void setVal(long val) {
        this.val = val;
    }
}
