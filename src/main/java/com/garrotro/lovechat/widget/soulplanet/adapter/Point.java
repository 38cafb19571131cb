package com.garrotro.lovechat.widget.soulplanet.adapter;

/**
 * A point of the unit sphere the tags sit on; z towards the viewer.
 */
public class Point {
    public float x;
    public float y;
    public float z;

    public static Point make(float x, float y, float z) {
        Point point = new Point();
        point.x = x;
        point.y = y;
        point.z = z;
        return point;
    }
}
