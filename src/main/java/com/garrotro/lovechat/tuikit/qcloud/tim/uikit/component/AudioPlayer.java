package com.garrotro.lovechat.tuikit.qcloud.tim.uikit.component;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.LogUtils;

/**
 * 语音消息播放: one MediaPlayer for the whole app, so starting a voice message stops the one
 * playing before it.
 */
public class AudioPlayer {

    private static final String TAG = AudioPlayer.class.getSimpleName();
    private static final AudioPlayer sInstance = new AudioPlayer();

    private MediaPlayer mPlayer;
    private Callback mPlayCallback;

    private AudioPlayer() {
    }

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    /**
     * Plays a local path or URL; callback hears true when it ends, false when it cannot play.
     */
    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        mPlayCallback = callback;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(filePath);
            mPlayer.setOnCompletionListener(mp -> {
                stopInternalPlay();
                onPlayCompleted(true);
            });
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            LogUtils.w(TAG, "startPlay failed " + e.getMessage());
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }

    public void stopPlay() {
        stopInternalPlay();
        onPlayCompleted(false);
        mPlayCallback = null;
    }

    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void stopInternalPlay() {
        if (mPlayer == null) {
            return;
        }
        try {
            mPlayer.release();
        } catch (Exception e) {
            LogUtils.w(TAG, "release failed " + e.getMessage());
        }
        mPlayer = null;
    }

    private void onPlayCompleted(boolean success) {
        if (mPlayCallback != null) {
            Callback callback = mPlayCallback;
            mPlayCallback = null;
            callback.onCompletion(success);
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
