package com.garrotro.lovechat.app.domain.b;

/**
 * One picture of my album on the album screen; selected is the client's check mark.
 */
public class PhotoAlbumHaonan {
    private String id;
    private String src;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
