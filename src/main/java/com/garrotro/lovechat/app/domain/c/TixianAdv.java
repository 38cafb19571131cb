package com.garrotro.lovechat.app.domain.c;

/**
 * One line of the withdrawal ticker on the points mall.
 */
public class TixianAdv {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
