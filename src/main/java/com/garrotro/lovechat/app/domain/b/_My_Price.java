/*
 * Holds audio and video availability flags and their two prices as four ints, all 0 until set.
 */
package com.garrotro.lovechat.app.domain.b;

public class _My_Price {

    /**
     * audio_chat names only 1 and 0, and video_chat names only 0. Any other value passes through
     * the setters unchecked.
     */
    private int audio_chat;// 1音频在线 0 离开
    private int video_chat;// 0 离开
    /**
     * Prices are plain ints with no range check, so a negative value is stored as given.
     */
    private int audio_price;
    private int video_price;

    public int getAudio_chat() {
        return audio_chat;
    }

    public void setAudio_chat(int audio_chat) {
        this.audio_chat = audio_chat;
    }

    public int getVideo_chat() {
        return video_chat;
    }

    public void setVideo_chat(int video_chat) {
        this.video_chat = video_chat;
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
