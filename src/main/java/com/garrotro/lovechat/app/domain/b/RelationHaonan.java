/*
 * Holds one follow or fan row as seven private fields with plain getters and setters that store
 * values unchecked; plan is kept as an opaque string.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One row of the follow / fans lists. status 1 means followed; time is in milliseconds.
 */
public class RelationHaonan {
    private String id;
    private String name;
    private String logo;
    private int is_vip;
    private String plan;
    /**
     * status is an int that reads 0 when unset.
     */
    private int status;
    /**
     * Unlike the second counts in the feed and notification classes, time here is in milliseconds,
     * so it can go straight to Date; 1500 ms is 1.5 s.
     */
    private long time;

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

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
