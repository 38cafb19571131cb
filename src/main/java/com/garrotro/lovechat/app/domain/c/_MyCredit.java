/*
 * Holds a remaining credit balance as a long, set through the constructor or setRest.
 */
package com.garrotro.lovechat.app.domain.c;

public class _MyCredit {

    private long rest;

    public _MyCredit(long rest) {
        this.rest = rest;
    }

    public _MyCredit() {
    }


    public long getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }
}
