/*
 * Singleton audio player built on one ExoPlayer instance, holding a playlist of AudioTile items
 * and an index into it. Playback flows play(position) to playTile, which builds a cookie-carrying
 * HTTP media source, prepares it and calls resume. From there the inner PlayerEventListener reacts
 * to player states: it starts the once-per-second ProgressRunnable, advances to the next tile when
 * a track ends, and forwards events to the single registered OnPlayerEventListener. Mute and speed
 * are persisted in PrefsStore, and the system music volume is cached at construction and on
 * refreshVolume.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

import android.app.Service;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;

import component.toolkit.utils.App;

import audio.player.PlayerApi;

import volume.VolumeObserver;

import app.timer.CountdownTimer;

import app.util5.PrefsStore;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import reader.prefs.ReaderCache;

import stats2.ProtocolManager;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import java.util.ArrayList;
import java.util.List;

public class CpMediaPlayManager implements PlayerApi {
    private AudioTile currentAudio;
    private List<AudioTile> audioList;
    /**
     * -1 means no tile has been chosen yet; most notify methods stay silent while it is -1.
     */
    private int currentIndex;
    /**
     * Raw STREAM_MUSIC step count from AudioManager, restored to the player when unmuting.
     */
    private float volume;
    private OnPlayerEventListener listener;
    SimpleExoPlayer player;
    private Service service;
    private boolean muted;
    Handler handler;
    private VolumeObserver contentObserver;
    /**
     * Wall-clock millis of the last resume that set playWhenReady; reportPlayDuration measures
     * from here.
     */
    private long playStartTime;
    /**
     * Cleared when a countdown timer ends a track, so the next READY state stops the player and
     * sets it back to true.
     */
    private boolean autoPlay;

    /**
     * One shared runnable: posted on READY, and removed in pause, stop, detach and when a track
     * ends, so at most one progress loop runs.
     */
    private Runnable progressRunnable = new ProgressRunnable(this);

    /**
     * Holder idiom: the JVM creates the instance on the first call to this method, once and
     * thread-safely.
     */
    public static CpMediaPlayManager getInstance() {
        return CpMediaPlayManager.InstanceHolder.getInstance();
    }

    private static class InstanceHolder {

        private static CpMediaPlayManager instance = new CpMediaPlayManager();

        public static CpMediaPlayManager getInstance() {
            return instance;
        }
    }

    private CpMediaPlayManager() {
        audioList = new ArrayList<AudioTile>(3);
        currentIndex = -1;
        // Bound to the Looper of the thread that first calls getInstance, so callbacks and the
        // progress loop run there.
        handler = new Handler();
        playStartTime = 0;
        autoPlay = true;
        // Any exception here is swallowed, leaving the fields set above and whatever was assigned
        // before the failure.
        try {
            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory());
            player = new SimpleExoPlayer.Builder(App.getInstance().app).setTrackSelector(trackSelector).build();
            player.addListener(new PlayerEventListener());
            this.volume = getSystemVolume();
            if (player != null)
                player.setVolume(this.volume / 2);
            // The persisted mute flag is only stored in the field here and is not applied to the
            // player volume.
            this.muted = PrefsStore.getInstance().getBoolean("isMute",false);
            registerVolumeObserver();
        } catch (Exception e) {
        }
    }

    /**
     * The observer is registered for descendants too (true), so a change to any system setting
     * under Settings.System notifies it.
     */
    private void registerVolumeObserver() {
        //注册音量的content变化
        contentObserver = new VolumeObserver(CpMediaPlayManager.this
                , App.getInstance().app.getApplicationContext()
                , new Handler());
        //当uri content://settings/system这个内容提供者发生改变时拿到观察者对象并校正相应的内容
        App.getInstance().app.getApplicationContext().getContentResolver()
                .registerContentObserver(Settings.System.CONTENT_URI
                        , true, contentObserver);
    }

    private void unregisterVolumeObserver() {
        App.getInstance().app.getApplicationContext().getContentResolver().unregisterContentObserver(contentObserver);
    }

    /**
     * Whole seconds since the last resume, truncated, e.g. 2500 ms gives 2; spans under one second
     * or non-positive spans send no event.
     */
    private void reportPlayDuration() {
        long endTime = System.currentTimeMillis();
        if (endTime > playStartTime) {
            long time = (endTime - playStartTime) / 1000;
            if (time > 0) {
                BdStatisticsService.getInstance().sendEvent("6557", "act_id", "6557", "type", time, "startTime", playStartTime, "endTime", endTime);
            }
        }
    }

    public int getMaxVolume() {
        int volume = 0;

        AudioManager mAudioManager = (AudioManager) App.getInstance().app.getSystemService(Context.AUDIO_SERVICE);
        volume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return volume;
    }

    public List<AudioTile> getAudioList() {
        return audioList;
    }

    /**
     * Returns the playback speed factor, e.g. 1.0 for normal speed, not a volume.
     */
    public float getVolumeLevel() {
        return player.getPlaybackParameters().speed;
    }

    public int getAudioCount() {
        return audioList != null ? audioList.size() : 0;
    }

    public float getSystemVolume() {
        float volume = 0;
        try {
            AudioManager mAudioManager = (AudioManager) App.getInstance()
                    .app.getSystemService(Context.AUDIO_SERVICE);
            // Returns 0 if the lookup throws.
            volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
        }
        return volume;
    }

    public boolean isIdle() {
        return player.getPlaybackState() == Player.STATE_IDLE;
    }

    public boolean isPaused() {
        // Paused means prepared but not set to play; idle, buffering and ended states are never
        // reported as paused.
        return player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady();
    }

    public boolean isBuffering() {
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    /**
     * Stops the current item, builds a fresh source for the tile, prepares it, announces the track
     * change and then asks resume to start it.
     */
    public void playTile(AudioTile tile) {
        currentAudio = tile;
        player.stop();

        String videoId = "wk_video_id=" + tile.mAudioId;
        // Example: for audio id "abc" the header becomes "BDUSS=<token>;wk_video_id=abc".
        String videoCookies = "BDUSS=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";" + videoId;
        String userAgent = Util.getUserAgent(App.getInstance().app, "wk");

        // 8000 ms connect and read timeouts, and redirects between http and https are not followed.
        HttpDataSource.Factory dataSourceFactory =
                new DefaultHttpDataSourceFactory(userAgent, null,
                        8000, 8000, false);
        // Set on the factory's default properties, so every HTTP request this source makes carries
        // the cookie.
        dataSourceFactory.getDefaultRequestProperties().set("Cookie", videoCookies);

        // Wraps the HTTP factory so the same source can also open local URIs such as files or
        // assets.
        DefaultDataSourceFactory dataSourceFactory1 =
                new DefaultDataSourceFactory(App.getInstance().app, null, dataSourceFactory);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory1, extractorsFactory)
                .createMediaSource(Uri.parse(tile.mUrl));

        player.prepare(videoSource);
        notifyTrackChange();
        resume();
        BdStatisticsService.getInstance().trackAction("6555");
    }

    /**
     * 播放音频资源
     */
    public void playFromStart() {
        if (audioList != null && !audioList.isEmpty()) {
            play(0);
        }
    }

    /**
     * Stops progress callbacks, drops the service and listener and unregisters the volume
     * observer; the player itself stays alive.
     */
    public void detach() {
        service = null;
        handler.removeCallbacks(progressRunnable);
        unregisterVolumeObserver();
        listener = null;
    }

    /**
     * Swaps in the new list only when it contains the current tile's id, moving currentIndex to
     * that position, e.g. found at index 3 gives currentIndex 3. With no current tile or no match,
     * nothing changes and no event fires.
     */
    public void updateListIfPlaying(String action, List<AudioTile> replaceList) {
        if (null != currentAudio) {
            for (int i = 0; i < replaceList.size(); i++) {
                if (replaceList.get(i).mAudioId.equals(currentAudio.mAudioId)) {
                    currentIndex = i;
                    audioList.clear();
                    audioList.addAll(replaceList);
                    notifyDataSourceReset(action);
                    break;
                }
            }
        }
    }

    /**
     * Listeners hear onRelease only when currentIndex is above -1.
     */
    public void release() {
        if (player == null)
            return;
        currentAudio = null;
        player.stop();
        player.release();
        notifyRelease();
    }

    /**
     * 绑定 Service
     */
    public void setService(Service service) {
        this.service = service;
    }

    public void setMute(boolean mute) {
        // Compares against the persisted flag, not the field.
        if (mute == PrefsStore.getInstance().getBoolean("isMute",false)) {
            return;
        }
        muted = mute;
        // The new flag is applied and persisted only while a track is playing, paused or
        // buffering; otherwise only the field changes.
        if (isPlaying() || isPaused() || isBuffering()) {
            if (muted) {
                setVolume(0);
            } else {
                setVolume(volume);
            }
            PrefsStore.getInstance().commitBoolean("isMute",muted);
        }
    }

    /**
     * 替换播放列表
     */
    public void setSource(String action, List<AudioTile> audioList) {
        if (null == audioList || audioList.size() == 0) {
            return;
        }
        if (null != this.audioList && this.audioList.size() > 0) {
            stop();
            currentAudio = null;
            currentIndex = -1;
            this.audioList.clear();
            this.audioList.addAll(audioList);
        } else {
            this.audioList = new ArrayList<>();
            this.audioList.addAll(audioList);
        }

        LogUtils2.log("--------------setSource--------播放列表的长度--mAudioList.size:"
                + this.audioList.size());
        notifyDataSourceReset(action);
    }

    /**
     * 重新读取系统音量
     */
    @Override
    public void refreshVolume() {
        // Only updates the cached value; the player's volume is left unchanged.
        volume = getSystemVolume();
    }

    /**
     * 调整播放声音的大小
     */
    public void setVolume(float volume) {
        if (player != null)
            player.setVolume(volume);
    }

    @Override
    public void addListener(OnPlayerEventListener listener) {
        // Holds a single listener, so a new one replaces the previous.
        this.listener = listener;
    }

    @Override
    public void close() {
        pause();
    }

    @Override
    public int getCurrentAudioPosition() {
        return currentIndex;
    }

    @Override
    public int getCurrentPosition() {
        // Milliseconds truncated to whole seconds, e.g. 65400 gives 65.
        return (int) (player.getCurrentPosition() / 1000);
    }

    @Override
    public int getDuration() {
        return (int) player.getDuration() / 1000;
    }

    @Override
    public AudioTile getPlayingAudio() {
        return currentAudio;
    }

    @Override
    public boolean hasNext() {
        // True for any non-empty list, whatever the index; next() past the end reports out of
        // index instead.
        return audioList != null && !audioList.isEmpty();
    }

    @Override
    public boolean hasPrev() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    /**
     * Replaces the list contents without stopping playback or resetting currentIndex.
     */
    public void addSource(String action, List<AudioTile> audioList) {
        if (null == audioList || audioList.size() == 0) {
            return;
        }
        if (null != this.audioList) {
            this.audioList.clear();
            this.audioList.addAll(audioList);
        } else {
            this.audioList = new ArrayList<>();
            this.audioList.addAll(audioList);
        }

        LogUtils2.log("--------------addSource--------播放列表的长度--mAudioList.size:"
                + this.audioList.size());
        notifyDataSourceReset(action);
    }

    @Override
    public void next() {
        if (audioList != null && !audioList.isEmpty()) {
            // Past the last tile, play reports onPlayPositionOutOfIndex(1).
            play(currentIndex + 1);
        }
    }

    @Override
    public void pause() {
        try {
            player.setPlayWhenReady(false);
            handler.removeCallbacks(progressRunnable);
            if (null != service) {
                service.stopForeground(false);
            }
            notifyPaused();
        } catch (Exception e) {
        }
    }

    @Override
    public void play(int position) {
        LogUtils2.log("--------------addSource--------播放列表的长度-当前播放位置-position:"
                + position);
        if (audioList == null || audioList.isEmpty()) {
            return;
        }
        // Out-of-range positions leave currentIndex unchanged and report 0 for below zero and 1
        // past the end, e.g. size 3 and position 3 gives 1.
        if (position < 0) {
            notifyPlayPositionOutOfIndex(0);
        } else if (position >= audioList.size()) {
            notifyPlayPositionOutOfIndex(1);
        } else {
            currentIndex = position;
            AudioTile audioTile = audioList.get(position);
            // Saves the chosen tile id before playback starts.
            PrefsStore.getInstance(App.getInstance().app).commitString("audio_key_save_local_audio_id",
                    audioTile.mAudioId);
            playTile(audioTile);
        }
    }

    @Override
    public void playOrPause() {
        if (isBuffering()) {
            // While buffering, toggling stops the track rather than pausing it.
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            resume();
        } else {
            // In idle or ended states the current index is replayed; with index -1 this reports
            // out of index 0.
            play(getCurrentAudioPosition());
        }
    }

    @Override
    public void removeListener(OnPlayerEventListener listener) {
        // Clears whatever listener is set, whatever the argument.
        this.listener = null;
    }

    @Override
    public void seekTo(int msec) {
        // The argument is in seconds, matching getCurrentPosition, e.g. 30 seeks to 30000 ms.
        player.seekTo(msec * 1000);
    }

    @Override
    public boolean setRate(float v) {
        // Accepts 0.25 to 2.0 inclusive with pitch fixed at 1.0; rejected values leave speed and
        // the stored preference unchanged.
        if (v < 0.25f || v > 2.0f) return false;
        PlaybackParameters rateParam = new PlaybackParameters(v, 1.0f);
        player.setPlaybackParameters(rateParam);
        PrefsStore.getInstance().commitFloat("playspeed",v);
        return true;
    }

    @Override
    public void stop() {
        // Already idle: no listener event is sent.
        if (isIdle()) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        if (null != service) {
            service.stopForeground(false);
        }
        player.stop();
        notifyStop();
    }

    public void resume() {
        // When the reader is not visible, playWhenReady is not set, so a prepared track waits
        // ready but paused.
        if (!ReaderCache.getInstance().isVisible()) {
            return;
        }
        // Reports the previous span before restarting the clock, so each span is counted once.
        reportPlayDuration();
        playStartTime = System.currentTimeMillis();
        LogUtils2.log("--------------CpMediaPlayManager-------start");
        player.setPlayWhenReady(true);
    }

    public AudioTile getAudioAt(int position) {
        if (audioList != null && position >= 0 && position < audioList.size()) {
            return audioList.get(position);
        }
        return null;
    }

    public int getBufferedPosition() {
        return player.getBufferedPercentage();
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * Reset, error, out-of-index and track-change events only need a listener; the other
     * notifications also need currentIndex above -1.
     */
    private void notifyDataSourceReset(String action) {
        if (listener != null) {
            listener.onDataSourceReset(action);
        }
    }

    void notifyBufferingUpdate(int percent) {
        if (listener != null && currentIndex > -1) {
            listener.onBufferingUpdate(currentAudio, percent);
        }
    }

    private void notifyCompletion() {
        if (listener != null && currentIndex > -1) {
            listener.onCompletion(currentAudio);
        }
    }

    private void notifyError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
    }

    private void notifyPaused() {
        if (listener != null && currentIndex > -1) {
            listener.onPaused(currentAudio);
        }
    }

    private void notifyPlayPositionOutOfIndex(int type) {
        if (listener != null) {
            listener.onPlayPositionOutOfIndex(type);
        }
    }

    void notifyProgressChange() {
        if (listener != null && currentIndex > -1) {
            listener.onProgressChange(currentAudio, getCurrentPosition(), getDuration());
        }
    }

    private void notifyRelease() {
        if (listener != null && currentIndex > -1) {
            listener.onRelease();
        }
    }


    private void notifySeekTo() {
        if (listener != null && currentIndex > -1) {
            listener.onProgressChange(currentAudio, getCurrentPosition(), getDuration());
            listener.onSeekTo(currentAudio);
        }
    }

    private void notifyTrackChange() {
        if (listener != null) {
            listener.onTrackChange(currentAudio);
        }
    }

    private void notifyStart() {
        if (listener != null && currentIndex > -1) {
            listener.onStart(currentAudio);
        }
    }

    private void notifyStop() {
        if (listener != null && currentIndex > -1) {
            listener.onStop(currentAudio);
        }
    }

    private class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            switch (playbackState) {
                case Player.STATE_BUFFERING:
                    // Sent once on entering buffering; ongoing updates come from ProgressRunnable.
                    notifyBufferingUpdate(player.getBufferedPercentage());
                    break;
                case Player.STATE_ENDED:
                    handler.removeCallbacks(progressRunnable);
                    notifyCompletion();
                    // Moves straight on to the following tile; at the end of the list this becomes
                    // an out-of-index(1) report.
                    next();
                    BdStatisticsService.getInstance().trackAction("6565");

                    //优化倒计时结束播放完当前音频再执行停止操作
                    if (CountdownTimer.getDefault().isOpen()) {
                        // The next tile was already started by next(), so clearing this makes its
                        // READY state stop it.
                        autoPlay = false;
                        CountdownTimer.getDefault().reset();
                    }
                    break;
                case Player.STATE_READY:
                    //input in this for switch front -> backgroud forground
                    if (!ReaderCache.getInstance().isVisible()) {
                        // Returns before the autoPlay check, so no progress loop or start event
                        // happens while the reader is hidden.
                        return;
                    }
                    if (playWhenReady) {
                        // The runnable reposts itself while playing, so this begins the per-second
                        // updates.
                        handler.post(progressRunnable);
                        notifyStart();
                    }
                    if (!autoPlay) {
                        stop();
                        autoPlay = true;
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException e) {
            notifyError(e.getMessage());
        }

        @Override
        public void onSeekProcessed() {
            //跳转完成后刷新进度
            notifySeekTo();
        }
    }
}
