/*
 * Holds a topic's id and title as two mutable strings with a getter and setter each; both stay
 * null until set, and nothing checks either value.
 */
package com.garrotro.lovechat.app.domain.b;

/**
 * A topic attached to a post.
 */
public class TopicHaonan {
    private String topic_id;
    private String topic_title;

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_title() {
        return topic_title;
    }

    public void setTopic_title(String topic_title) {
        this.topic_title = topic_title;
    }
}
