/*
 * Pairs an id with a name and an optional id_im string. The three constructors cover empty, id
 * plus name, and all three values.
 */
package com.garrotro.lovechat.app.domain.b;

public class NameRemark {
    private String id_im;

    public String getId_im() {
        return id_im;
    }

    public void setId_im(String id_im) {
        this.id_im = id_im;
    }

    public NameRemark() {
    }

    /**
     * Leaves id_im null; the three-argument constructor sets it too.
     */
    public NameRemark(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public NameRemark(String id, String name, String id_im) {
        this.id = id;
        this.name = name;
        this.id_im = id_im;
    }

    private String id;
    private String name;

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
}
