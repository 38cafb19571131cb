/*
 * Holds one hot topic as plain state. Each getter returns its field as last set, and each setter
 * stores its argument without checks, so an id, name or main_picture that was never set reads
 * null.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A hot topic shown on the discover tab: id, name, heat and main picture.
 */
public class HotTopicHaonan {
    private String id;
    private String name;
    /**
     * hot is a plain int, so an unset heat reads 0.
     */
    private int hot;
    private String main_picture;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public String getMain_picture() {
        return main_picture;
    }

    public void setMain_picture(String main_picture) {
        this.main_picture = main_picture;
    }
}
