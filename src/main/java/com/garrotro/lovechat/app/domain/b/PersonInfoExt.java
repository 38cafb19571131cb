package com.garrotro.lovechat.app.domain.b;

/**
 * A user card of the home lists and swipe cards: a PersonInfoExtPro with its place and activity.
 * last_time is in seconds; gps_point is "lng,lat"; is_like is 1 once liked.
 */
public class PersonInfoExt extends PersonInfoExtPro {
    private String gps_point;
    private long last_time;
    private int is_like;

    public String getGps_point() {
        return gps_point;
    }

    public void setGps_point(String gps_point) {
        this.gps_point = gps_point;
    }

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
