/*
 * Holds one notification as five private fields with plain getters and setters and no checks. It
 * shares id, title and open_url with a NotificationHaonan row but has content where the row has
 * intro.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * One notification opened on its own (get_notification_detail). timeline is in seconds.
 */
public class NotificationDetail {
    private String id;
    private String title;
    private String content;
    private String open_url;
    /**
     * timeline is a long, so an unset value reads 0.
     */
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public long getTimeline() {
        return timeline;
    }

    public void setTimeline(long timeline) {
        this.timeline = timeline;
    }
}
