package com.garrotro.lovechat.app.domain.a;

/**
 * Record of a passed real-name check (get_verify_info): name, the shown start and end of the ID
 * number, and the date.
 */
public class VerifyInfo {
    private String name;
    private String id_start;
    private String id_end;
    private String timeline;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_start() {
        return id_start;
    }

    public void setId_start(String id_start) {
        this.id_start = id_start;
    }

    public String getId_end() {
        return id_end;
    }

    public void setId_end(String id_end) {
        this.id_end = id_end;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }
}
