/*
 * Keeps one lazily created controller that binds to CpPlaybackService when it is built and listens
 * for four dispatcher event types. When the binding connects, the service's PlayerApi is stored,
 * listeners are added and the saved speed is applied. Until then, and again after a disconnect,
 * the public playback calls do nothing or return false. onEvent sends each event type to a rebind,
 * a record of the queue's first track, a stop, or audio focus handling. PlayerListener writes
 * currentAudioId back into this object on every track change.
 */
package com.baidu.chengpian.h5module.jalvilix.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import audio.player.PlayerApi;
import app.util5.PrefsStore;

public class AudioPlaybackController implements EventHandler,ServiceConnection {
    public static final String TAG = "c";

    public static AudioPlaybackController instance;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; each forwarding method
     * checks it first.
     */
    public PlayerApi player;
    public PlayQueueListEntity playQueue;
    /**
     * Holds the return value of bindService; it is reassigned on every rebind.
     */
    public boolean serviceBound;
    public String currentAudioId;

    /**
     * Optional outside listener; it is added to the player at connect time only if the referent is
     * still alive.
     */
    public WeakReference<OnPlayerEventListener> listenerRef;
    public OnPlayerEventListener playerListener;
    public int pageNum;

    /**
     * Wall-clock millis of a focus change 0 that arrived while playing; 0 means no resume is
     * pending.
     */
    public long lastPauseTime;

    public boolean autoPlayPending;


    public AudioPlaybackController() {
        this.currentAudioId = "";
        this.pageNum = 0;
        this.lastPauseTime = 0L;
        this.autoPlayPending = false;

        // Created before binding so that onServiceConnected can register it.
        playerListener = new PlayerListener(this);


        playQueue = new PlayQueueListEntity();
        // Binding is asynchronous, so player is still null when the constructor returns.
        bindPlaybackService();

        EventDispatcher.getInstance().addEventHandler(100003, this);

        EventDispatcher.getInstance().addEventHandler(100002, this);


        EventDispatcher.getInstance().addEventHandler(100001, this);
        EventDispatcher.getInstance().addEventHandler(100004, this);
    }
    private void bindPlaybackService() {
        // BIND_AUTO_CREATE starts the service if needed; a false result means the bind could not
        // be made.
        this.serviceBound = App.getInstance().app.bindService(new Intent(App.getInstance().app, CpPlaybackService.class), this, Context.BIND_AUTO_CREATE);
    }

    private void restoreRate() {
        // Uses a default of 1.0 when nothing is saved; it only has an effect once player is set.
        setPlaybackRate(PrefsStore.getInstance().getFloat("playspeed", 1.0f));
    }

    /**
     * The first call constructs the controller, which binds the service and registers handlers;
     * later calls reuse it.
     */
    public static AudioPlaybackController getInstance() {
        if (instance == null) {
            instance = new AudioPlaybackController();
        }
        return instance;
    }




    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // Any exception here, such as a failed cast, is caught and ignored, and the remaining
            // registration steps are skipped.
            this.player = ((CpPlaybackService.PlaybackBinder) service).getService();
            Reference<OnPlayerEventListener> ref = this.listenerRef;
            if (ref != null && ref.get() != null) {
                this.player.addListener(this.listenerRef.get());
            }
            restoreRate();
            this.player.addListener(playerListener);
        } catch (Exception e) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        LogUtils2.printTagged(TAG, "onServiceDisconnected");


        // From here on, playback calls are no-ops until the next connect.
        this.player = null;
    }


    private void stopPlayback() {

        stop();


    }




    public boolean isPlaying() {
        if (this.player != null) {
            return this.player.isPlaying();
        }
        return false;
    }

    /**
     * Wraps one background track into a one-element list; null input gives null, not an empty
     * list.
     */
    public List<AudioTile> toAudioTiles(CpImgVideoBean.BgmData bgmData){
        if(bgmData==null){
            return null;
        }
        List<AudioTile> tiles=new ArrayList<>();
        AudioTile temp=new AudioTile();
        temp.mTrackName=bgmData.bgmName;
        temp.mUrl=bgmData.bgmUrl;
        temp.mAudioId=bgmData.bgmId;
        tiles.add(temp);
        return tiles;
    }

    private void playPrevious(Context context) {
        // Goes through a service start command rather than calling player directly.
        CpPlaybackService.startCommand(context, "com.baidu.soundroad.ACTION_MEDIA_PREVIOUS");
    }
    public void playLast(Context context) {
        LogUtils2.print("-------------切换上一首----分页加载数据--播放列表的长度---playLast----pn:" + this.pageNum);
        if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {

            WenkuToast.show(R.string.str_play_network_unavailable);
        }
        // The same toast covers both a missing connection and no previous track.
        if (this.player == null || !this.player.hasPrev()) {
            WenkuToast.show("已经是第一个节目了");
        } else {

            playPrevious(context);
        }
    }

    /**
     * 播放/暂停切换
     */
    public void togglePlayPause() {
        if (this.player != null) {

            this.player.playOrPause();
        }
    }

    public void stop() {
        if (this.player != null) {

            this.player.stop();
        }
    }

    public void onAudioFocusChange(int i) {
        // Example: focus 0 while playing at t=1,000,000 stores that time; focus 1 at t=1,200,000
        // gives 200,000 ≤ 300,000, so a paused player is toggled back on.
        if (i == 1 && this.lastPauseTime > 0) {
            // resume only if paused no longer than five minutes ago
            if (System.currentTimeMillis() - this.lastPauseTime <= 300000 && !isPlaying()) {
                getInstance().togglePlayPause();
            }
            // Reset even when no resume happened, so a later focus 1 won't resume.
            this.lastPauseTime = 0;
        } else if (i == 2) {

        } else if (i == 0 && isPlaying()) {
            this.lastPauseTime = System.currentTimeMillis();
        }
    }

    public boolean setPlaybackRate(float f) {
        if (this.player != null) {
            return this.player.setRate(f);
        }
        return false;
    }

    private void rememberFirstTrack() {
        try {
            // Set before the lookup, so it stays true even when an empty or null queue makes the
            // lookup throw and currentAudioId keeps its old value.
            this.autoPlayPending = true;
            this.currentAudioId = this.playQueue.audioTiles.get(0).mAudioId;
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(Event event) {
        switch (event.getType()) {
            case 100003:
                bindPlaybackService();
                return;
            case 100001:
                rememberFirstTrack();
                return;
            case 100002:
                rememberFirstTrack();
                // The first track is recorded before playback stops.
                stopPlayback();
                return;
            case 100004:
                Object data = event.getData();
                if (data != null) {
                    // The data is parsed from its string form; a non-numeric value throws
                    // NumberFormatException out of onEvent.
                    onAudioFocusChange(Integer.valueOf(data.toString()));
                    return;
                }
                return;
            default:
                return;
        }
    }
}
