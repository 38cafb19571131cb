package com.garrotro.lovechat.app.domain.a;

/**
 * App token from index/token, sent later as the "token" header and parameter.
 */
public class Token {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
