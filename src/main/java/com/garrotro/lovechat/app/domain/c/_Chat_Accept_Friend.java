/*
 * Chat message with one text field. The two-arg constructor passes ownType and the fixed type
 * "accept_friend" to the superclass.
 */
package com.garrotro.lovechat.app.domain.c;

public class _Chat_Accept_Friend extends _Chat_Base {
    private String text;

    public _Chat_Accept_Friend(int ownType, String text) {
        super(ownType, "accept_friend");
        this.text = text;
    }

    public _Chat_Accept_Friend() {
        super();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
