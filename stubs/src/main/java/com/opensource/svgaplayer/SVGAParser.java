/*
 * Stand-in for com.opensource.svgaplayer.SVGAParser (SVGAPlayer, not served). SVGA is an animation
 * renderer, so this is a plain stand-in: decodeFromURL reports an entity that holds only the URL,
 * on the main thread, and nothing is downloaded or parsed. Java callers reach the Kotlin companion
 * as SVGAParser.Companion.shareParser().
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {

    public static final Companion Companion = new Companion();

    private static final SVGAParser shareParser = new SVGAParser();

    private Context context;
    private int frameWidth;
    private int frameHeight;

    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return shareParser;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void init(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setFrameSize(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void decodeFromURL(final URL url, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (url == null) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity(url));
                }
            }
        });
    }
}
