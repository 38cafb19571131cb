package com.garrotro.lovechat.app.domain.b;

/**
 * A user id answered for an IM id (user_id_by_im and the like).
 */
public class IdHaonan {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
