/*
 * Stand-in for com.opensource.svgaplayer.SVGAVideoEntity (SVGAPlayer, not served): the decoded
 * animation. This stand-in decodes nothing and keeps nothing.
 */
package com.opensource.svgaplayer;

import java.net.URL;

public class SVGAVideoEntity {
    public SVGAVideoEntity(URL source) {
    }
}
