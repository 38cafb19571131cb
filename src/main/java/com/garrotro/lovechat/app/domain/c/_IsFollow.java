/*
 * Carries one integer is_follow value, exposed only through a getter.
 */
package com.garrotro.lovechat.app.domain.c;

public class _IsFollow {
    private int is_follow;

    public int getIs_follow() {
        return is_follow;
    }
}
