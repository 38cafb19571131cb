/*
 * Holds one recommended user as three String fields with matching getters and setters. Nothing is
 * checked or derived, so any field that was never set reads null, logo included.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A recommended user shown on the discover tab.
 */
public class HotUserHaonan {
    private String id;
    private String name;
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
