/*
 * Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer, not served): the decoded
 * animation. This stand-in decodes nothing and only remembers where the animation came from.
 */
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {
    private final URL source;

    public SVGAVideoEntity(URL source) {
        this.source = source;
    }

    public URL getSource() {
        return source;
    }
}
