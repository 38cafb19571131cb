/*
 * Holds one statement entry as plain fields: id, the type code and its display name, a remark, the
 * change and resulting balance, and the time. Nothing is computed or checked here; every value is
 * kept exactly as set.
 */
package com.garrotro.lovechat.app.domain.c;

/**
 * One line of the coin statement. log_type "1".."3"; val is the change, rest_val the balance after
 * it; timeline is in seconds.
 */
public class CoinLog {
    private String id;
    /**
     * A String rather than an int, so compare it with equals against "1", "2" or "3", never with
     * ==.
     */
    private String log_type;
    private String type_name;
    private String remark;
    private long val;
    private long rest_val;
    /**
     * An int of seconds; convert it with timeline * 1000L, because timeline * 1000 is int
     * arithmetic and overflows for present-day values such as 1,600,000,000.
     */
    private int timeline;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLog_type() {
        return log_type;
    }

    public void setLog_type(String log_type) {
        this.log_type = log_type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getVal() {
        return val;
    }

    public void setVal(long val) {
        this.val = val;
    }

    public long getRest_val() {
        return rest_val;
    }

    public void setRest_val(long rest_val) {
        this.rest_val = rest_val;
    }

    public int getTimeline() {
        return timeline;
    }

    public void setTimeline(int timeline) {
        this.timeline = timeline;
    }
}
