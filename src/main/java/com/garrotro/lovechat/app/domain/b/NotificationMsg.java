package com.garrotro.lovechat.app.domain.b;

/**
 * Latest message of one notification type, shown in the inbox. timeline is in seconds.
 */
public class NotificationMsg {
    private String id;
    private String title;
    private long timeline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
