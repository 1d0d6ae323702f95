/*
 * Keeps one shared audio player controller that binds to PlaybackService, holds the current album
 * and its catalog as a play queue, and forwards playback commands to the bound player. Until the
 * service connects, every control call does nothing, and a listener added early is held until
 * then. Building the instance binds the service and subscribes to four event types, which refresh
 * the current id, reset playback, rebind, or report a play state. When the player runs past either
 * end of its list, PlayerEventListener moves to the neighbouring track or pages in more catalog
 * items through loadPlayList. PlayListLoadCallback then fills or extends the queue and the media
 * source, and playback continues at the next position.
 */
package com.baidu.chengpian.audio.player;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioCatalogEntity;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.audio.detail.model.entity.CatalogInfo;
import com.baidu.chengpian.audio.detail.model.entity.DetailShowItem;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.bean.PlayQueueListEntity;
import com.baidu.chengpian.audio.player.manager.MediaNotifier;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.service.PlaybackService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.util5.PrefsStore;

import audio.player.PlayerApi;
import audio.player.PlayerEventAdapter;
import audio.player.PlayQueueCallback;
import audio.remote.AudioRemoteApi;

import stats2.ResultCallback;

public class AudioPlayerManager implements EventHandler, ServiceConnection {
    public static final String TAG = "a";
    /**
     * Created lazily by getInstance; abort reads it directly, so abort never creates an instance.
     */
    public static AudioPlayerManager INSTANCE;
    /**
     * Holds the album entity, the catalog list and the tiles; filled by setPlayQueue and by
     * PlayListLoadCallback.
     */
    public PlayQueueListEntity playQueue;
    public AudioRemoteApi audioRemoteApi;
    /**
     * Null until onServiceConnected and again after onServiceDisconnected; each control method
     * checks it before use.
     */
    public PlayerApi player;
    public String courseId;
    public String albumName;
    /**
     * Set from the first tile on events 100001 and 100002 and on each track change; toAudioTile
     * copies it into mAlbumId.
     */
    public String currentAudioId = "";
    /**
     * Counts successful page loads; the next request always asks for pageNum + 1.
     */
    public int pageNum = 0;
    /**
     * Result of bindService; release unbinds only when this and player are both set.
     */
    public boolean isBound;
    /**
     * Zero means no pause is being timed.
     */
    public long lastPauseTime = 0L;
    public boolean listLoaded = false;
    /**
     * Holds a listener added before the service connected, weakly; only the latest such listener
     * is kept and attached on connect.
     */
    public WeakReference<OnPlayerEventListener> listenerRef;
    // 监听播放器回调
    public OnPlayerEventListener eventListener = new PlayerEventListener(this);
    public BroadcastReceiver receiver;

    /**
     * The first call also binds the service and registers the event handlers, through the
     * constructor.
     */
    public static AudioPlayerManager getInstance() {
        if (null == INSTANCE) {
            INSTANCE = new AudioPlayerManager();
        }
        return INSTANCE;
    }

    /**
     * The remote API and queue are created before binding, so they exist when the asynchronous
     * connect callback arrives.
     */
    public AudioPlayerManager() {
        audioRemoteApi = new AudioRemoteApi();
        playQueue = new PlayQueueListEntity();
        bindPlaybackService();
        EventDispatcher.getInstance().addEventHandler(100003, this);
        EventDispatcher.getInstance().addEventHandler(100002, this);
        EventDispatcher.getInstance().addEventHandler(100001, this);
        EventDispatcher.getInstance().addEventHandler(100004, this);
    }

    /**
     * Returns false only for a paid item whose freeViewFlag is 2 and which is not yet paid; a null
     * argument counts as playable. Example: needPay true, flag 2, hadPay false gives false; the
     * same with flag 1 gives true.
     */
    public static boolean canPlay(AudioEntity audioEntity, CatalogInfo index) {
        if (index != null && audioEntity != null) {
            if (!audioEntity.mData.payInfo.isNeedPay()) {
                return true;
            }
            if (index.freeViewFlag != 2) {
                return true;
            }
            if (audioEntity.mData.payInfo.hadPay()) {
                return true;
            }
            return false;
        }
        return true;
    }

    public void playPrevious(Context context) {
        LogUtils2.debug("-------------切换上一首----分页加载数据--播放列表的长度---playLast----pn:" + this.pageNum);
        // The network check only shows a toast; the previous command is still sent below.
        if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
            WenkuToast.show(R.string.str_play_network_unavailable);
        }
        if (player != null && player.hasPrev()) {
            playPreviousTrack(context);
        } else {
            WenkuToast.show("已经是第一个节目了");
        }
    }

    public void playNext(Context context, PlayQueueCallback callback) {
        // Moves within the player's own list first; paging is tried only when the player has no
        // next item.
        if (player != null && player.hasNext()) {
            playNextTrack(context);
        } else {
            // Here the player has no next item, so this is true only through hasNextPage; with no
            // player it is false and the toast shows.
            if (hasNextTrack()) {
                if (callback != null) {
                    callback.onEmpty();
                }
                // Tells the caller loading started, then requests the page after the last one
                // loaded; the result arrives in callback.getPlayListResultOk.
                loadPlayList(this.pageNum + 1, callback);
            } else {
                WenkuToast.show("已播放完最后一节");
            }
        }
    }

    /**
     * 切换播放/暂停状态
     */
    public void togglePlayPause() {
        if (player != null) {
            player.playOrPause();
        }
    }

    /**
     * 停止播放并注销广播接收器
     */
    public final void resetPlayback() {
        stopPlayback();
        unregisterReceiver();
    }

    /**
     * Has no body; PlayerEventListener.onStart calls it on each track start.
     */
    public void onStartPlayback(Context context) {
    }

    /**
     * 跳转到指定位置
     */
    public void seekTo(int pos) {
        if (player != null) {
            player.seekTo(pos);
        }
    }

    /**
     * 设置播放列表
     */
    public void setPlayQueue(AudioEntity newEntity, List<CatalogInfo> audios, List<DetailShowItem> mAudioPlayItemList) {
        // Stores the given lists by reference; page 0 of the loader later clears and refills
        // playQueue.audios in place, which changes the caller's list too.
        playQueue.albumEntity = newEntity;
        playQueue.audios = audios;
        playQueue.mAudioPlayItemList = mAudioPlayItemList;
    }

    public void updatePlayList(List<AudioTile> newAudios) {
        // Replaces the media source under key "1000", the same key the page loader uses; playQueue
        // is left untouched.
        MediaPlayManager.getInstance().setSource("1000", newAudios);
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * 设置播放监听器
     */
    public void addPlayerListener(OnPlayerEventListener listener) {
        // Attaches now when connected; otherwise keeps a weak reference for onServiceConnected,
        // replacing any earlier pending listener.
        if (player != null) {
            player.addListener(listener);
        } else {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * 播放下一首
     */
    public final void playNextTrack(Context context) {
        // The toast only warns; the command is still sent.
        if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
            WenkuToast.show(App.getInstance().app.getString(R.string.str_play_network_unavailable));
        }
        // Goes through the service command rather than the player, so it works even while player
        // is null.
        PlaybackService.startCommand(context, "com.baidu.soundroad.ACTION_MEDIA_NEXT");
    }


    /**
     * 播放上一首
     */
    public final void playPreviousTrack(Context context) {
        PlaybackService.startCommand(context, "com.baidu.soundroad.ACTION_MEDIA_PREVIOUS");
    }

    /**
     * Stops the player of the existing instance. Nothing is built when no instance exists yet.
     */
    public static void abort() {
        if (INSTANCE != null) {
            INSTANCE.stopPlayback();
        }
    }

    /**
     * 停止当前播放器
     */
    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * 注销广播接收器
     */
    public final void unregisterReceiver() {
        // Unregisters from the application context and nulls the field, so a second call does
        // nothing.
        if (receiver != null) {
            App.getInstance().app.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * 播放器播放状态回调
     */
    public void onPlaybackStateChanged(int status) {
        // Status 1 after a timed pause resumes only within five minutes (300000 ms) and always
        // clears the timer. Example: a pause 4 minutes ago gives 240000 ≤ 300000, so playback
        // toggles; after 6 minutes nothing toggles. Status 1 with no timer, and status 2, do
        // nothing.
        if (status == 1 && lastPauseTime > 0) {
            // 暂停不超过5分钟时恢复播放
            boolean isPausePlay = (System.currentTimeMillis() - lastPauseTime) <= (5 * 60) *
                    1000;
            if (isPausePlay) {
                AudioPlayerManager.getInstance().togglePlayPause();
            }
            lastPauseTime = 0;
        } else if (status == 2) {

        } else if (status == 0) {
            // Times only a pause from a playing state, so a status 0 while already paused does not
            // restart the window.
            if (isPlaying()) {
                //暂停状态，记录当前时间戳
                lastPauseTime = System.currentTimeMillis();
            }
        }
    }

    public final void updateCurrentAudioId() {
        // listLoaded is set before the read; when audioTiles is null or empty the exception is
        // swallowed and currentAudioId keeps its old value.
        try {
            listLoaded = true;
            currentAudioId = playQueue.audioTiles.get(0).mAudioId;
        } catch (Exception ignored) {
        }
    }

    public boolean setPlaybackRate(float rate) {
        // Returns the player's own result; false while not connected.
        if (player != null) {
            return player.setRate(rate);
        }
        return false;
    }

    /**
     * 启动播放器服务，绑定PlaybackService
     */
    public final void bindPlaybackService() {
        // BIND_AUTO_CREATE starts the service if needed; isBound only says the request was
        // accepted, and the binder comes later in onServiceConnected. Event 100003 calls this
        // again.
        isBound = App.getInstance().app.bindService(new Intent(App.getInstance().app,
                PlaybackService.class), this, Context.BIND_AUTO_CREATE);
    }

    /**
     * Matches on videoHstrId and falls back to the first entry for an empty or unmatched id; null
     * only when the list is empty. Example: an unknown id with three entries returns entry 0.
     * Expects playQueue.audios to be set.
     */
    public CatalogInfo findCatalogInfo(String id) {
        if (!TextUtils.isEmpty(id) && playQueue != null) {
            for (CatalogInfo index : playQueue.audios) {
                if (index.videoHstrId.equals(id)) {
                    return index;
                }
            }
            return playQueue.audios.size() > 0 ? playQueue.audios.get(0) : null;
        } else if (playQueue != null && playQueue.audios.size() > 0) {
            return playQueue.audios.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取当前处于播放状态的专辑/节目
     */
    public AudioEntity getAlbumEntity() {
        if (playQueue != null) {
            return playQueue.albumEntity;
        }
        return null;
    }

    /**
     * Returns the queue's album entity whatever the id, the same as getAlbumEntity.
     */
    public AudioEntity getAlbumEntityById(String id) {
        if (playQueue != null) {
            return playQueue.albumEntity;
        }
        return null;
    }

    public String getCourseId() {
        // Prefers the course id inside the loaded album entity and falls back to the value given
        // to setCourseId.
        if (playQueue != null && playQueue.albumEntity != null && playQueue.albumEntity.mData != null && playQueue.albumEntity.mData.courseInfo != null) {
            return playQueue.albumEntity.mData.courseInfo.courseHstrId;
        } else {
            return this.courseId;
        }
    }

    /**
     * 获取音频播放器
     */
    public PlayerApi getPlayer() {
        return this.player;
    }

    public CatalogInfo getCurrentCatalogInfo() {
        // When nothing plays the id is empty, so this yields the first catalog entry.
        String audioId = getPlayingAudioId();
        return findCatalogInfo(audioId);
    }

    /**
     * 获取当前播放音频的id
     */
    public String getPlayingAudioId() {
        // Returns an empty string when not connected or when nothing is playing.
        if (null != player && null != player.getPlayingAudio() && null != player
                .getPlayingAudio()) {
            return player.getPlayingAudio().mAudioId;
        }
        return "";
    }

    public boolean hasNextTrack() {
        if (player == null) {
            return false;
        }
        // False while not connected, even when more pages exist.
        return player.hasNext() || hasNextPage();
    }

    public boolean hasNextPage() {
        boolean hasNextPage = false;
        if (playQueue != null) {
            // Compares the media list size with totalPageNum. Example: 14 items against 20 gives
            // true; after an empty page sets totalPageNum to the tile count, the result is false
            // once the list holds that many.
            int listSize = MediaPlayManager.getInstance().getAudioList().size();
            LogUtils2.debug("--------------------------------是否包含下一页size:" + listSize
                    + " -----playQueueListEntity.totalPageNum:" + playQueue.totalPageNum);
            if (listSize < playQueue.totalPageNum) {
                hasNextPage = true;
            }
        }
        return hasNextPage;
    }

    public boolean hasPrevTrack() {
        if (player == null) {
            return false;
        }
        // Checks only the player's list; earlier pages are never loaded.
        if (player.hasPrev()) {
            return true;
        }
        return false;
    }

    public void updateCourseId() {
        this.courseId = getCourseId();
    }

    @Override
    public void onEvent(Event event) {
        // 100001 refreshes the current id; 100002 also stops playback and drops the receiver;
        // 100003 rebinds; 100004 carries a play status.
        switch (event.getType()) {
            case 100001:
                updateCurrentAudioId();
                break;
            case 100002:
                updateCurrentAudioId();
                resetPlayback();
                break;
            case 100003:
                bindPlaybackService();
                break;
            case 100004:
                Object data = event.getData();
                if (data != null) {
                    // The data's text is parsed as an integer, so non-numeric data throws
                    // NumberFormatException here.
                    onPlaybackStateChanged(Integer.valueOf(data.toString()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // Any failure, including a binder of another type, is only printed, and player may
            // then stay null.
            player = ((PlaybackService.LocalBinder) iBinder).getService();
            if (listenerRef != null && listenerRef.get() != null) {
                player.addListener(listenerRef.get());
            }
            // Must follow the assignment above, since setPlaybackRate does nothing while player is
            // null.
            applyPlaybackSpeed();
            //注册通用通知栏播放监听器
            player.addListener(eventListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        LogUtils2.info(TAG, "onServiceDisconnected");
        // Control calls become no-ops; a later onServiceConnected adds the listeners to the new
        // player again.
        player = null;
    }

    public boolean canPlayAudio(String audioId) {
        // Because findCatalogInfo falls back to the first entry, an unknown id is judged by the
        // first catalog item.
        CatalogInfo index = findCatalogInfo(audioId);
        return AudioPlayerManager.canPlay(getAlbumEntityById(audioId), index);
    }

    public boolean isPlaying() {
        if (player != null) {
            return player.isPlaying();
        }
        return false;
    }

    public boolean isVipFreeAudio(String audioId) {
        AudioEntity entity = getAlbumEntityById(audioId);
        if (entity != null) {
            // Needs mData and courseInfo to be set; false when there is no album entity.
            if (entity.mData.courseInfo.isVipFree == 1) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    /**
     * 加载下一个页面的内容
     */
    public void loadNextPage(Context context, PlayQueueCallback callback) {
        // Unlike playNext, this always loads, without checking hasNextPage.
        if (null != callback) {
            callback.onEmpty();
        }
        loadPlayList(pageNum + 1, callback);
    }

    public void playNextInQueue() {
        if (playQueue != null && player != null) {
            // Plays the index after the current one. Example: at 6 it calls play(7); an index past
            // the end is left to the player.
            int position = player.getCurrentAudioPosition();
            position++;
            player.play(position);
        } else {
            LogUtils2.info(TAG, "播放列表为空");
        }
    }

    public void loadPlayList(final int pn, final PlayQueueCallback callback) {
        LogUtils2.debug("-----------------分页加载数据--播放列表的长度-------pn:" + pn);
        // The result goes to PlayListLoadCallback, which keeps pn and the caller's callback.
        audioRemoteApi.fetchAudioCatalog(courseId, pn, 7, new PlayListLoadCallback(this, pn,
                callback));
    }

    /**
     * Merges one loaded catalog page into the manager's queue and media source, then reports to
     * the waiting callback.
     */
    public static class PlayListLoadCallback extends ResultCallback {

        private final AudioPlayerManager manager;
        private final int page;
        private final PlayQueueCallback callback;

        PlayListLoadCallback(AudioPlayerManager manager, int page, PlayQueueCallback callback) {
            this.manager = manager;
            this.page = page;
            this.callback = callback;
        }

        @Override
        public void onSuccess(int requestID, Object result) {
            if (result != null) {
                AudioCatalogEntity catalogEntity = (AudioCatalogEntity) result;
                List<CatalogInfo> audioList = catalogEntity.mData.audioList;
                LogUtils2.debug("---------播放列表的长度---获取数据成功----audio.size:" + audioList.size());
                PlayQueueListEntity playQueue = manager.playQueue;
                // Requires albumEntity with mData and courseInfo before any load; the cover URL is
                // stamped onto every new item.
                String imgUrl = playQueue.albumEntity.mData.courseInfo.courseImgUrl;
                // Page 0 replaces the audios, tiles and media source; later pages append.
                if (page == 0) {
                    if (playQueue.audios != null) {
                        playQueue.audios.clear();
                        playQueue.audios.addAll(audioList);
                    }
                    List<AudioTile> tileList = AudioPlayerManager.getInstance().toAudioTiles(audioList, imgUrl);
                    if (playQueue.audioTiles != null) {
                        playQueue.audioTiles.clear();
                        playQueue.audioTiles.addAll(tileList);
                    }
                    MediaPlayManager.getInstance().setSource("1000", tileList);
                } else {
                    if (playQueue.audios != null) {
                        // Skips a page whose items are all present already, so a repeated page is
                        // not doubled; an empty page is also skipped, since containsAll of an
                        // empty list is true.
                        if (!playQueue.audios.containsAll(audioList)) {
                            playQueue.audios.addAll(audioList);
                            List<AudioTile> tileList = AudioPlayerManager.getInstance().toAudioTiles(audioList, imgUrl);
                            if (playQueue.audioTiles != null) {
                                playQueue.audioTiles.addAll(tileList);
                            }
                            MediaPlayManager.getInstance().appendSource("1000", tileList);
                        }
                    }
                }
                CatalogInfo firstCatalogInfo = null;
                if (audioList.size() != 0) {
                    firstCatalogInfo = audioList.get(0);
                } else {
                    // An empty page ends paging: with 21 tiles, totalPageNum becomes 21 and
                    // hasNextPage turns false.
                    playQueue.totalPageNum = playQueue.audioTiles.size();
                }
                if (null != callback) {
                    // firstCatalogInfo is null for an empty page.
                    callback.getPlayListResultOk(manager.playQueue, firstCatalogInfo);
                }
                // Advances by one whatever page was loaded.
                manager.pageNum++;
            }
        }


        /**
         * Has no body: a failed load leaves the queue and pageNum unchanged, and the waiting
         * callback gets no result after onEmpty.
         */
        @Override
        public void onError(int requestID, Object result) {

        }

    }

    /**
     * Reacts to player callbacks for notifications, the pay check and going past the ends of the
     * list.
     */
    public static class PlayerEventListener extends PlayerEventAdapter {
        private final AudioPlayerManager manager;

        PlayerEventListener(AudioPlayerManager manager) {
            this.manager = manager;
        }

        @Override
        public void onStart(AudioTile audioTile) {
            // The notification is shown before the pay check, then the track is paused with a
            // toast if it may not play.
            manager.onStartPlayback(App.getInstance().app);
            boolean playNext = manager.hasNextTrack();
            MediaNotifier.showNotification(audioTile, manager.isPlaying(), playNext,
                    manager.hasPrevTrack());
            if (!manager.canPlayAudio(audioTile.mAudioId)) {
                manager.pause();
                WenkuToast.show(App.getInstance().app.getString(R.string.str_play_need_pay));
            }
        }

        @Override
        public void onStop(AudioTile audioTile) {
            super.onStop(audioTile);
        }

        @Override
        public void onProgressChange(AudioTile audioTile, int total, int current) {

        }

        @Override
        public void onPaused(AudioTile audioTile) {
            // Drops the broadcast receiver each time playback pauses.
            manager.unregisterReceiver();
        }

        @Override
        public void onTrackChange(AudioTile audioTile) {
            // Keeps currentAudioId in step with the player, so tiles built later carry this id.
            manager.currentAudioId = audioTile.mAudioId;
        }

        @Override
        public void onCompletion(AudioTile audioTile) {

        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onSeekTo(AudioTile audioTile) {

        }

        @Override
        public void onPlayPositionOutOfIndex(int pos) {
            if (pos == 0) {
                //上一首，第一首则提示前边没有了
                if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
                    WenkuToast.show(R.string.str_play_network_unavailable);
                } else {
                    // Sends the previous command, or shows the first-item toast.
                    manager.playPrevious(App.getInstance().app);
                }
            } else if (pos == 1) {
                //下一首，如果是最后一首，播放队列中有更多音频则播放下一首否则尝试加载数据
                if (!NetworkUtils2.isNetworkAvailable(App.getInstance().app)) {
                    WenkuToast.show(R.string.str_play_network_unavailable);
                } else {
                    // Passes a callback so a newly loaded page continues playback at the next
                    // position.
                    manager.playNext(App.getInstance().app, new PlayListResultCallback(this));
                }
            }
        }

        /**
         * Logs the start of a load and, once a page arrives, plays the next queue position.
         */
        public static class PlayListResultCallback implements PlayQueueCallback {

            private final PlayerEventListener listener;

            PlayListResultCallback(PlayerEventListener listener) {
                this.listener = listener;
            }

            @Override
            public void onEmpty() {
                LogUtils2.info(TAG, " startGetPlayList ");
            }

            @Override
            public void getPlayListResultOk(PlayQueueListEntity entity, CatalogInfo firstCatalogInfo) {
                listener.manager.playNextInQueue();
            }
        }

    }

    /**
     * Unbinds only when connected and bound; the event handlers are removed in every case.
     * getInstance still returns this instance afterwards.
     */
    public void release() {
        if (player != null && isBound) {
            App.getInstance().app.unbindService(this);
            player.removeListener(eventListener);
            isBound = false;
        }
        EventDispatcher.getInstance().removeEventHandler(100003, this);
        EventDispatcher.getInstance().removeEventHandler(100002, this);
        EventDispatcher.getInstance().removeEventHandler(100001, this);
        EventDispatcher.getInstance().removeEventHandler(100004, this);
    }

    public final void applyPlaybackSpeed() {
        // Reads the saved speed, default 1.0; nothing happens while the player is null.
        setPlaybackRate(PrefsStore.getInstance().getFloat("playspeed", 1.0f));
    }

    public List<AudioTile> toAudioTiles(List<CatalogInfo> audios, String mCoverUrl) {
        // Returns null for null input and an empty list for an empty one.
        if (null == audios) {
            return null;
        }
        List<AudioTile> audioTiles = new ArrayList<>();
        for (int i = 0; i < audios.size(); i++) {
            CatalogInfo index = audios.get(i);
            // Writes the cover URL and albumName into each source item before converting, in list
            // order.
            index.thumbImg = mCoverUrl;
            index.mCourseName = AudioPlayerManager.getInstance().albumName;
            audioTiles.add(toAudioTile(index));
        }
        return audioTiles;
    }

    public static AudioTile toAudioTile(CatalogInfo catalogInfo) {
        AudioTile audioTile = new AudioTile();
        audioTile.mAudioId = catalogInfo.videoHstrId;
        audioTile.mAlbumName = catalogInfo.mCourseName;
        // Takes currentAudioId as it stands at conversion time.
        audioTile.mAlbumId = AudioPlayerManager.getInstance().currentAudioId;
        audioTile.mTrackName = catalogInfo.title;
        audioTile.mCoverUrl = catalogInfo.thumbImg;
        audioTile.mDuration = catalogInfo.duration;
        audioTile.mfreeViewFlag = catalogInfo.freeViewFlag;
        audioTile.index = catalogInfo.index;
        // Each branch below assigns sourceUrl unchanged.
        Uri uri = Uri.parse(catalogInfo.sourceUrl);
        if (null != uri && !TextUtils.isEmpty(uri.getHost())) {
            String host = uri.getHost();
            if (host.endsWith(".media.example")) {
                audioTile.mUrl = catalogInfo.sourceUrl;
            } else {
                audioTile.mUrl = catalogInfo.sourceUrl;
            }
        } else {
            audioTile.mUrl = catalogInfo.sourceUrl;
        }
        return audioTile;
    }

    public void pause() {
        // Does nothing while not connected.
        if (player != null) {
            player.pause();
        }
    }
}
