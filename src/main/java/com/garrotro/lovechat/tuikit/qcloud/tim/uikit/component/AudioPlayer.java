package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component;

/**
 * 语音消息播放: voice messages are not played in this build, so there is never anything to stop.
 */
public class AudioPlayer {

    private static final AudioPlayer sInstance = new AudioPlayer();

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Stops a playing voice message; none ever plays.
     */
    public void stopPlay() {
    }
}
