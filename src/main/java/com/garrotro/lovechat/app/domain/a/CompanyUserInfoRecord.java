/*
 * Data holder with only getters and setters for one record. Nothing is checked, so strings absent
 * from the reply stay null and timeline stays 0.
 */
package com.garrotro.lovechat.app.domain.a;

/**
 * One entry of CompanyUserInfo.records_list.
 */
public class CompanyUserInfoRecord {
    private String id;
    private String name;
    private String content;
    /**
     * Stored as a long, unlike the int timeline in BlockHaonan.
     */
    private long timeline;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
