/*
 * Picture payload whose two-argument constructor stamps businessID "fire", so senders should build
 * it that way rather than with the bare constructor.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * Burn-after-reading picture message, businessID "fire".
 */
public class _Chat_Read extends _Chat_Base {
    private String url;

    public _Chat_Read() {
    }

    public _Chat_Read(int version, String url) {
        super(version, "fire");
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
