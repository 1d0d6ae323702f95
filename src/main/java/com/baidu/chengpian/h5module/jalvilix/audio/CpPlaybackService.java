/*
 * Runs the audio player as an Android service whose methods forward to the CpMediaPlayManager
 * singleton. onCreate registers the instance with the manager and onDestroy clears it, so the
 * manager holds a service only while one is alive. Bound clients get the instance as a PlayerApi
 * through PlaybackBinder.getService. Started intents are routed by action string in
 * onStartCommand. The static startCommand routes the same strings straight to the manager without
 * touching this service.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;

import java.util.List;

import audio.player.PlayerApi;

/**
 * 播放器管理类。
 */
public class CpPlaybackService extends Service implements PlayerApi {

    /**
     * One binder per service instance; onBind returns this same object to every client.
     */
    private IBinder binder = new PlaybackBinder();

    public class PlaybackBinder extends Binder {

        /**
         * Returns the enclosing service, so a client in the same process calls the player methods
         * directly on it.
         */
        public PlayerApi getService() {
            return CpPlaybackService.this;
        }
    }

    /**
     * 播放或者暂停
     */
    @Override
    public void playOrPause() {
        CpMediaPlayManager.getInstance().playOrPause();
    }

    /**
     * Works even when no service instance exists, since it calls the manager directly. An unknown
     * action does nothing, while a null action makes the string switch throw. Every exception is
     * caught and printed rather than passed to the caller.
     */
    public static void startCommand(Context context, String action) {
        try {
            switch (action) {
                case "com.baidu.soundroad.ACTION_MEDIA_PLAY_OR_PAUSE":
                    CpMediaPlayManager.getInstance().playOrPause();
                    break;
                // Previous maps to playFromStart, the same call prev() makes.
                case "com.baidu.soundroad.ACTION_MEDIA_PREVIOUS":
                    CpMediaPlayManager.getInstance().playFromStart();
                    break;
                case "com.baidu.soundroad.ACTION_MEDIA_NEXT":
                    CpMediaPlayManager.getInstance().next();
                    break;
                case "com.baidu.soundroad.ACTION_MEDIA_CLOSE":
                    CpMediaPlayManager.getInstance().close();
                    break;
                // This calls detach and release like quit() but does not call stopSelf, so a
                // running service keeps going.
                case "com.baidu.soundroad.ACTION_QUIT":
                    CpMediaPlayManager.getInstance().detach();
                    CpMediaPlayManager.getInstance().release();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重新刷新音量，相对于系统。
     */

    @Override
    public void refreshVolume() {
        CpMediaPlayManager.getInstance().refreshVolume();
    }

    /**
     * 是否在播放
     */
    @Override
    public boolean isPlaying() {
        return CpMediaPlayManager.getInstance().isPlaying();
    }


    /**
     * 添加监听
     */
    @Override
    public void addListener(OnPlayerEventListener listener) {
        CpMediaPlayManager.getInstance().addListener(listener);
    }

    /**
     * 移除监听
     */
    @Override
    public void removeListener(OnPlayerEventListener listener) {
        CpMediaPlayManager.getInstance().removeListener(listener);
    }

    /**
     * 是否有下一首
     */
    @Override
    public boolean hasNext() {
        return CpMediaPlayManager.getInstance().hasNext();
    }

    /**
     * 是否有上一首
     */
    @Override
    public boolean hasPrev() {
        return CpMediaPlayManager.getInstance().hasPrev();
    }

    /**
     * 播放下一首歌曲
     */
    @Override
    public void next() {
        CpMediaPlayManager.getInstance().next();
    }

    /**
     * 播放位置
     */
    @Override
    public void play(int index) {
        CpMediaPlayManager.getInstance().play(index);
    }

    /**
     * 关闭当前播放的音频
     */
    @Override
    public void close() {
        CpMediaPlayManager.getInstance().close();
    }

    /**
     * Overload that takes a tile instead of a list index and delegates to playTile.
     */
    public void play(AudioTile audioTile) {
        CpMediaPlayManager.getInstance().playTile(audioTile);
    }

    @Override
    public void stop() {
       CpMediaPlayManager.getInstance().stop();
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        CpMediaPlayManager.getInstance().pause();
    }

    /**
     * 获取播放音频总时间
     */
    @Override
    public int getDuration() {
        return CpMediaPlayManager.getInstance().getDuration();
    }

    /**
     * 跳转到指定时间位置播放
     */
    @Override
    public void seekTo(int msec) {
        CpMediaPlayManager.getInstance().seekTo(msec);
    }

    public int getAudioSessionId() {
        return CpMediaPlayManager.getInstance().getAudioSessionId();
    }

    /**
     * 获取当前播放的音频的位置
     */
    @Override
    public int getCurrentPosition() {
        return CpMediaPlayManager.getInstance().getCurrentPosition();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this instance for the service's lifetime; onDestroy clears the reference
        // before the superclass teardown runs.
        CpMediaPlayManager.getInstance().setService(this);
    }

    @Override
    public void onDestroy() {
        CpMediaPlayManager.getInstance().setService(null);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents that are null or carry no action are ignored, and the service is not stopped for
        // them.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.baidu.soundroad.ACTION_MEDIA_NEXT":
                    next();
                    break;
                case "com.baidu.soundroad.ACTION_MEDIA_PREVIOUS":
                    prev();
                    break;
                case "com.baidu.soundroad.ACTION_MEDIA_PLAY_OR_PAUSE":
                    playOrPause();
                    break;
                case "com.baidu.soundroad.ACTION_MEDIA_CLOSE":
                    close();
                    break;
                case "com.baidu.soundroad.ACTION_QUIT":
                    quit();
                    break;
                default:
                    break;
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service after its process is
        // killed unless new start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * 刷新当前列表
     */
    public void refreshSource(String source, List<AudioTile> audios) {
        CpMediaPlayManager.getInstance().updateListIfPlaying(source, audios);
    }

    /**
     * 压制本地的播放
     *
     * @param mute true 静音
     */
    public void setMute(boolean mute) {
        CpMediaPlayManager.getInstance().setMute(mute);
    }

    public void release() {
        CpMediaPlayManager.getInstance().release();
    }

    /**
     * 获取当前播放器设置的倍数
     */
    public float getRate() {
        return CpMediaPlayManager.getInstance().getVolumeLevel();
    }

    /**
     * 获取当前播放系统最大的音量
     */
    public int getMaxVolume() {
        return CpMediaPlayManager.getInstance().getMaxVolume();
    }

    /**
     * 设置音量
     */
    public void setVolume(float volume) {
        CpMediaPlayManager.getInstance().setVolume(volume);
    }

    /**
     * 获取当前播放音量
     */
    public float getVolume() {
        return CpMediaPlayManager.getInstance().getSystemVolume();
    }

    public void prev() {
        CpMediaPlayManager.getInstance().playFromStart();
    }

    /**
     * Detaches before releasing, then stops the service. This is the only path here that ends the
     * service itself.
     */
    public void quit() {
        CpMediaPlayManager.getInstance().detach();
        CpMediaPlayManager.getInstance().release();
        stopSelf();
    }

    public void setSource(String sourceId, List<AudioTile> audioList) {
        CpMediaPlayManager.getInstance().setSource(sourceId, audioList);
    }

    public void addSource(String sourceId, List<AudioTile> audioList) {
        CpMediaPlayManager.getInstance().addSource(sourceId, audioList);
    }

    /**
     * Returns whatever the manager's getAudioAt gives for this index; bounds handling is left to
     * the manager.
     */
    public AudioTile getAudioByPosition(int position) {
        return CpMediaPlayManager.getInstance().getAudioAt(position);
    }

    @Override
    public int getCurrentAudioPosition() {
        return CpMediaPlayManager.getInstance().getCurrentAudioPosition();
    }

    @Override
    public AudioTile getPlayingAudio() {
        return CpMediaPlayManager.getInstance().getPlayingAudio();
    }

    public int getSourceLength() {
        return CpMediaPlayManager.getInstance().getAudioCount();
    }

    public List<AudioTile> getPlayingList() {
        return CpMediaPlayManager.getInstance().getAudioList();
    }

    public boolean isIdle() {
        return CpMediaPlayManager.getInstance().isIdle();
    }

    public boolean isPausing() {
        return CpMediaPlayManager.getInstance().isPaused();
    }

    public boolean isPrepareing() {
        return CpMediaPlayManager.getInstance().isBuffering();
    }

    @Override
    public boolean setRate(float rate) {
        return CpMediaPlayManager.getInstance().setRate(rate);
    }

}
