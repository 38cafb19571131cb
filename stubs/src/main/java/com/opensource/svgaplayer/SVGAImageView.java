/*
 * Stand-in for com.opensource.svgaplayer.SVGAImageView (SVGAPlayer, not served): an ImageView that
 * keeps the video item; the renderer itself is left out, so startAnimation shows nothing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private boolean isAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        isAnimating = videoItem != null;
    }

    public boolean isAnimating() {
        return isAnimating;
    }
}
