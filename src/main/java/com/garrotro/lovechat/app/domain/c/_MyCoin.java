/*
 * Holds a remaining coin balance as a long, set through the constructor or setRest.
 */
package com.garrotro.lovechat.app.domain.c;

public class _MyCoin {
    private long rest;

    public _MyCoin(long rest) {
        this.rest = rest;
    }

    public _MyCoin() {
    }

    public long getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }
}
