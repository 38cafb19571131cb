/*
 * Holds a key_code, two on/off switch flags, audio and video status ints, and their two prices. It
 * does not extend _My_Price, so the fields that look shared are separate copies, and changing one
 * class leaves the other untouched.
 */
package com.garrotro.lovechat.app.domain.b;

public class _My_Price2 {

    private String key_code;
    /**
     * audio_switch and audio are separate fields. The switch holds the 0 or 1 setting while audio
     * holds the status, so updating one leaves the other as it was, and the same holds for the
     * video pair.
     */
    private int audio_switch;//0 关闭开关 1 开的状态
    private int video_switch;
    private int audio;// 0 离开
    private int video;// 0 离开
    private int audio_price;
    private int video_price;

    public String getKey_code() {
        return key_code;
    }

    public void setKey_code(String key_code) {
        this.key_code = key_code;
    }

    public int getAudio_switch() {
        return audio_switch;
    }

    public void setAudio_switch(int audio_switch) {
        this.audio_switch = audio_switch;
    }

    public int getVideo_switch() {
        return video_switch;
    }

    public void setVideo_switch(int video_switch) {
        this.video_switch = video_switch;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getAudio_price() {
        return audio_price;
    }

    public void setAudio_price(int audio_price) {
        this.audio_price = audio_price;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }
}
