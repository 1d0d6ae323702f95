/*
 * Reads and steps the media-stream volume through AudioManager, turns volume-key presses into
 * one-step changes, and reports each new level to an optional listener as a fraction rounded to
 * two decimals. handleKeyEvent drives adjustVolume, which reads the maximum and current level,
 * clamps the stepped value and writes it back through setVolume. Without an AudioManager, reads
 * fall back to -1 and 15 and writes are skipped.
 */
package com.baidu.chengpian.h5module.utils;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

public class VolumeChangeHelper {

    public Context context;
    /**
     * Stays null if getSystemService throws; the getters and setVolume check for that.
     */
    public AudioManager audioManager;
    public OnVolumeChangeListener volumeListener;

    /**
     * 音量变化监听器接口
     */
    public interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }

    /**
     * 构造函数
     */
    public VolumeChangeHelper(@NonNull Context context) {
        try {
            this.context = context;
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }catch (Exception e){
            // 获取 AudioManager 失败时忽略
        }
    }

    /**
     * 获取当前媒体音量，无 AudioManager 时返回 -1
     */
    public int getVolume() {
        return audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1;
    }

    /**
     * 获取当前音量百分比（0.0~1.0）
     */
    public float getVolumePercent() {
        // Example: current 7 of max 15 gives 7/15 = 0.4667, which times 100 rounds to 47, so 0.47
        // is returned.
        try {
            int max = getMaxVolume();
            int current = getVolume();
            // 精确到2位小数
            return Math.round((current * 1.0f / max) * 100) / 100f;
        }catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * 获取最大音量
     */
    public int getMaxVolume() {
        return audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15;
    }

    /**
     * 处理按键事件
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        // Only the two volume keys are consumed by returning true, so any other key is left for
        // the caller. The event argument itself is never read.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                adjustVolume(true);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                adjustVolume(false);
                return true;
            default:
                return false;
        }
    }

    /**
     * 调整音量
     */
    public final void adjustVolume(boolean isIncrease) {
        try {
            int maxVolume = getMaxVolume();
            int currentVolume = getVolume();
            int newVolume = isIncrease ? currentVolume + 1 : currentVolume - 1;
            // Clamps to 0..max, so pressing up at 15 of 15 stays at 15 and pressing down at 0
            // stays at 0.
            newVolume = Math.min(maxVolume, Math.max(0, newVolume));
            setVolume(newVolume);

            // 通知音量变化
            float percent = Math.round((newVolume * 1.0f / maxVolume) * 100) / 100f;
            if (volumeListener != null) {
                volumeListener.onVolumeChanged(percent);
            }
        } catch (Exception ignore) {
            // 调整音量失败
        }
    }

    public void release() {

    }

    /**
     * 设置音量变化监听器
     */
    public void setVolumeListener(OnVolumeChangeListener listener) {
        this.volumeListener = listener;
    }

    /**
     * 设置当前音量
     */
    public void setVolume(int volume) {
        if (audioManager != null) {
            // FLAG_SHOW_UI makes the system show its volume panel on each change.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
        }
    }
}
