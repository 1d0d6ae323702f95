/*
 * Pauses or stops music playback when the system takes audio focus away, and resumes it when focus
 * comes back after a temporary loss. Focus callbacks are posted to a Handler, and
 * handleFocusChange then acts on the play manager on that handler's thread. requestFocus and
 * registerMediaButton set things up. release undoes both and drops the manager reference, after
 * which late focus messages do nothing.
 */
package com.baidu.chengpian.audio.player.manager;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import androidx.media.session.MediaButtonReceiver;

import component.toolkit.utils.App;

/**
 * 焦点管理
 *
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {


    public Handler focusHandler;

    public MediaPlayManager playManager;
    /**
     * Set only on a transient loss while playing and cleared on every gain, so playback resumes
     * only after a temporary interruption.
     */
    public boolean resumeAfterFocus;
    public AudioManager audioManager;
    public ComponentName mediaButtonReceiver;
    public int maxVolume;


    public AudioFocusHelper(MediaPlayManager playManager) {
        // FocusHandler uses the no-argument Handler constructor, so it binds to the constructing
        // thread's Looper, which must exist.
        focusHandler = new FocusHandler(this);
        this.playManager = playManager;
        audioManager = (AudioManager) App.getInstance().app.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }


    /**
     * 释放焦点
     */
    public void abandonFocus() {
        // 释放焦点
        audioManager.abandonAudioFocus(this);
    }

    /**
     * 处理焦点变化
     *
     * @param focusChange 焦点变化类型
     */
    public final void handleFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN://获得焦点
                // playOrPause toggles, so it is called only when nothing is playing; otherwise it
                // would pause.
                if (!isPlayingOrPreparing() && resumeAfterFocus) {
                    //当前没有播放 && 之前有播放记录
                    playManager.playOrPause();
                }
                // Cleared unconditionally, so a later gain with no prior transient loss does not
                // start playback.
                resumeAfterFocus = false;
                break;
            // A permanent loss stops playback without scheduling a resume.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (isPlayingOrPreparing()) {
                    stopPlayback();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlayingOrPreparing()) {
                    stopPlayback();
                    resumeAfterFocus = true;
                }
                break;
        }
    }

    /**
     * 注册 MediaButton 接收器
     */
    public void registerMediaButton() {
        mediaButtonReceiver = new ComponentName(App.getInstance().app.getPackageName(),
                MediaButtonReceiver.class.getName());

        audioManager.registerMediaButtonEventReceiver(mediaButtonReceiver);
    }

    public void release() {
        abandonFocus();
        unregisterMediaButton();
        // With the manager null, isPlayingOrPreparing returns false, so queued focus messages
        // become no-ops.
        playManager = null;
    }


    /**
     * 注销 MediaButton 接收器
     */
    public void unregisterMediaButton() {
        // The receiver exists only after registerMediaButton, so release before registration skips
        // this call.
        if (mediaButtonReceiver != null) {
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonReceiver);
        }
    }

    /**
     * 申请焦点
     */
    public boolean requestFocus() {
        return (audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    public final boolean isPlayingOrPreparing() {
        return playManager != null && (playManager.isBuffering() || playManager.isPlaying());
    }

    public final void stopPlayback() {
        // Buffering playback is stopped, while active playback is only paused so that playOrPause
        // can continue it.
        if (playManager.isBuffering()) {
            playManager.stop();
        } else if (playManager.isPlaying()) {
            playManager.pause();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The change is passed along as a message rather than handled here, so handling runs on
        // the handler's thread.
        Message message = focusHandler.obtainMessage();
        message.arg1 = focusChange;
        message.sendToTarget();
    }


    public static class FocusHandler extends Handler {

        public final AudioFocusHelper helper;

        public FocusHandler(AudioFocusHelper helper) {
            this.helper = helper;
        }

        @Override
        public void handleMessage(Message msg) {
            forwardFocusChange(helper, msg.arg1);
        }
    }

    public static void forwardFocusChange(AudioFocusHelper helper, int focusChange) {
        helper.handleFocusChange(focusChange);
    }
}
