package com.garrotro.lovechat.base.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.Settings;

/**
 * Background music of the matching screen. Each start command carries "type": 1 plays (looping),
 * 2 pauses, 3 stops and releases the player, then ends the service.
 */
public class PlayingMusicServices extends Service {
    private MediaPlayer mediaPlayer;
    private boolean isStop = true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int type = intent == null ? 0 : intent.getIntExtra("type", 0);
        switch (type) {
            case 1:
                play();
                break;
            case 2:
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
                break;
            case 3:
                stop();
                stopSelf();
                break;
        }
        return START_NOT_STICKY;
    }

    private void play() {
        if (isStop || mediaPlayer == null) {
            // The device's default ringtone stands for the matching music. A device without one
            // (create returns null) simply stays silent.
            mediaPlayer = MediaPlayer.create(this, Settings.System.DEFAULT_RINGTONE_URI);
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            isStop = false;
        }
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    private void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isStop = true;
    }

    @Override
    public void onDestroy() {
        stop();
        super.onDestroy();
    }
}
