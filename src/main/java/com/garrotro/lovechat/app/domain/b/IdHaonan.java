package com.garrotro.lovechat.app.domain.b;

/**
 * A user id answered for an IM id (user_id_by_im and the like); get_id_chat adds the chat-card flag.
 */
public class IdHaonan {
    private String id;
    private int chat_card;

    public int getChat_card() {
        return chat_card;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
