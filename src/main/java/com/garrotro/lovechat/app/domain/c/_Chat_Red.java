/*
 * Chat message with one text field. Its two-arg constructor passes ownType and the fixed type
 * "text_red" to the superclass.
 */
package com.garrotro.lovechat.app.domain.c;

public class _Chat_Red extends _Chat_Base {

    private String text;

    public _Chat_Red(int ownType, String text) {
        super(ownType, "text_red");
        this.text = text;
    }

    public _Chat_Red() {
        super();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
