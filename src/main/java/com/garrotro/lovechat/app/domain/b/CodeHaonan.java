/*
 * Single-field holder for the invite code string, which is null until it is set.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * My invite code (my_invite_code).
 */
public class CodeHaonan {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
