/*
 * Lays out adapter-supplied tag views on a rotating unit sphere and projects each point onto the
 * view. onChange places the points on a Fibonacci spiral and creates one child per point. Rotation
 * comes from two sources that share the axis field: the ticker, which posts itself every frame,
 * and drag events. Both go through rotate, which turns every point and then calls placeTags to set
 * position, scale, alpha, elevation and colour from depth. The ticker runs only while the view is
 * attached, marked visible by onUserVisible and holding points.
 */
package com.garrotro.lovechat.widget.soulplanet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A slowly turning sphere of tag views. The tags are spread evenly over the sphere; nearer tags
 * are drawn larger, brighter and on top. Dragging turns the sphere, and it keeps turning the last
 * way it was dragged.
 */
public class TagCloudView extends ViewGroup implements TagsAdapter.OnDataSetChangeListener {
    /**
     * 16 ms per tick, about 62 updates a second.
     */
    private static final long FRAME_MS = 16;
    private static final float MIN_SCALE = 0.5f;

    private TagsAdapter adapter;
    private final List<Point> points = new ArrayList<>();
    private final List<View> tagViews = new ArrayList<>();
    /**
     * Default spin axis, tilted slightly off vertical; a drag replaces it, and the ticker keeps
     * using the new one.
     */
    private Point axis = Point.make(0.3f, 1f, 0f);
    /**
     * Angle passed to rotate on every tick.
     */
    private float speed = 0.004f;
    private boolean userVisible = true;
    private float lastX, lastY;

    /**
     * Reschedules itself only while userVisible, so a call to onUserVisible(false) ends the chain
     * after the current tick.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            rotate(axis, speed);
            if (userVisible) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public TagCloudView(Context context) {
        super(context);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers as the adapter's listener so that notifyDataSetChanged rebuilds the views, then
     * builds them once at once.
     */
    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataSetChangeListener(this);
        onChange();
    }

    public TagsAdapter getAdapter() {
        return adapter;
    }

    /**
     * Rebuilds all tag views from the adapter.
     */
    @Override
    public void onChange() {
        removeAllViews();
        points.clear();
        tagViews.clear();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Fibonacci sphere: evenly spread points without clustering at the poles.
            float y = count == 1 ? 0 : 1 - 2f * (i + 0.5f) / count;
            float r = (float) Math.sqrt(1 - y * y);
            // Each point turns a further π(3−√5), the golden angle, around the y axis, so
            // neighbouring points never line up.
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points.add(Point.make((float) (Math.cos(phi) * r), y, (float) (Math.sin(phi) * r)));
            View view = adapter.getView(getContext(), i, this);
            tagViews.add(view);
            addView(view);
        }
        // The new children have not been measured yet; the request runs onMeasure and onLayout,
        // which places them.
        requestLayout();
        restartTicker();
    }

    /**
     * Turning stops while the view is not visible to the user and starts again when it is.
     */
    public void onUserVisible(boolean visible) {
        userVisible = visible;
        restartTicker();
    }

    private void restartTicker() {
        // Removing the callback first keeps a single ticker chain running, however often this is
        // called.
        removeCallbacks(ticker);
        if (userVisible && !points.isEmpty()) {
            postDelayed(ticker, FRAME_MS);
        }
    }

    private void rotate(Point axis, float angle) {
        for (int i = 0; i < points.size(); i++) {
            points.set(i, Matrix.pointRotation(points.get(i), axis, angle));
        }
        placeTags();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with UNSPECIFIED so that each tag takes its natural size.
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Without an exact height the view is square: a width of 600 px gives 600 × 600.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeTags();
    }

    private void placeTags() {
        int width = getWidth();
        int height = getHeight();
        // The sphere uses 80% of half the shorter side: a 1000 × 800 view gives a radius of 320
        // px.
        float radius = Math.min(width, height) / 2f * 0.8f;
        for (int i = 0; i < tagViews.size() && i < points.size(); i++) {
            View view = tagViews.get(i);
            Point p = points.get(i);
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int cx = (int) (width / 2f + p.x * radius);
            int cy = (int) (height / 2f + p.y * radius);
            // The tag is centred on the projected point; z does not affect position, only scale,
            // alpha and stacking.
            view.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
            // z from -1 (back) to 1 (front) maps to scale MIN_SCALE..1 and alpha 0.3..1.
            float depth = (p.z + 1) / 2f;
            float popularity = adapter == null ? 0 : adapter.getPopularity(i) / 100f;
            // A tag at z = 0 has depth 0.5 and scale 0.75; with a popularity of 20 it grows to
            // 0.95. Its alpha is 0.65.
            float scale = MIN_SCALE + (1 - MIN_SCALE) * depth + popularity;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setAlpha(0.3f + 0.7f * depth);
            // Elevation grows with depth, so nearer tags draw over farther ones.
            view.setTranslationZ(depth * 10);
            if (adapter != null) {
                // Tags at the back get black (gray 0) and tags at the front get white (255); the
                // adapter decides how the colour is used.
                int gray = (int) (255 * depth);
                adapter.onThemeColorChanged(view, Color.rgb(gray, gray, gray));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
            // The down event is not intercepted, so taps still reach the tag views.
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // A move of more than 8 px on either axis turns the gesture into a drag, and
            // onTouchEvent then handles it, using the lastX/lastY recorded here.
            return Math.abs(ev.getX() - lastX) > 8 || Math.abs(ev.getY() - lastY) > 8;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx != 0 || dy != 0) {
                    // Dragging right turns the front to the right: the axis is perpendicular to
                    // the drag.
                    axis = Point.make(-dy, dx, 0);
                    // Clamped to at least 1 so that a drag before layout does not divide by zero.
                    float radius = Math.max(1, Math.min(getWidth(), getHeight()) / 2f);
                    // The angle is the drag length over half the shorter side: a 50 px drag in a
                    // 400 px wide view turns the sphere by 0.25.
                    rotate(axis, (float) Math.sqrt(dx * dx + dy * dy) / radius);
                }
                lastX = event.getX();
                lastY = event.getY();
                // Keeps a scrolling parent from taking the gesture over once the sphere is being
                // turned.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticker so it does not keep posting while the view is off the window.
        removeCallbacks(ticker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTicker();
    }
}
