/*
 * Drives one shared video player through an ordered list of items and relays the player's events
 * to registered watchers. playList copies the caller's list, picks a valid start index and plays
 * that item on the given view. next, play and playCurrent then move through the copied list using
 * the stored index. A phone-call listener is registered by playList and removed by stop; it pauses
 * playback during calls and resumes it afterwards through the shared pausedByCall flag. Player
 * events arrive here as a PlayerWatchListener and are fanned out to the listener list under a lock
 * on this instance.
 */
package player2;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ui.PlayerView;

import component.toolkit.utils.App;
import reader.prefs.ReaderCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PlaylistPlayer implements CloseViewTask, PlayerWatchListener {

    /**
     * Held so that stop can unregister the same object; while it is null, playList registers a new
     * one.
     */
    public PhoneStateListener phoneListener;

    //控制通话
    public class PhoneCallListener extends PhoneStateListener {
        /**
         * Pauses on ringing or off-hook only when something is playing, and records that in
         * pausedByCall so an earlier pause made by the user is not undone. On idle, playback
         * resumes only when the player reports loading and the flag is set, and the flag is then
         * cleared. Does nothing while player is null, as it is after release.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            //判断播放器状态
            if (null == player) {
                return;
            }

            if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (player.isPlaying()) {
                    player.pause();
                    pausedByCall = true;
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // resume only if the pause was caused by a call
                if (player.isLoading()) {
                    if (pausedByCall) {
                        player.resumeIfAutoPlay();
                        pausedByCall = false;
                    }
                }
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (player.isPlaying()) {
                    player.pause();
                    pausedByCall = true;
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    /**
     * Cleared by release, so the next getInstance call creates a new PlaylistPlayer.
     */
    public static volatile PlaylistPlayer instance = null;
    public PptVideoPlayer player = null;
    public List<VideoItem> videos;
    /**
     * Stays -1 until playList picks a position; playCurrent and replayCurrent do nothing while it
     * is -1.
     */
    public int index = -1;
    /**
     * Last value passed to setSpeed; getSpeed returns this stored value, not one read from the
     * player, and it starts at normal speed 1.
     */
    public float speed = 1;
    public List<PlayerWatchListener> listeners = null;
    /**
     * Shared with PhoneCallListener: set when a call pauses playback, cleared once that pause is
     * resumed.
     */
    public boolean pausedByCall = false;

    public PlaylistPlayer() {
        // Passes itself to PptVideoPlayer.getInstance; the watcher callbacks below forward player
        // events to listeners.
        player = PptVideoPlayer.getInstance(this);
        listeners = new ArrayList<>();
        videos = new ArrayList<>();
    }

    public static PlaylistPlayer getInstance() {
        synchronized (PlaylistPlayer.class) {
            if (instance == null) {
                instance = new PlaylistPlayer();
            }
            return instance;
        }
    }

    @Override
    public void playList(PlayerView view, List<VideoItem> list, int index) {
        LogUtils2.log("--视频播放111111----------play22223333");

        // A null or empty list leaves the current list, index and playback untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            // Registers the call listener at most once until stop clears it; any exception here is
            // swallowed so playback still goes ahead.
            if (phoneListener == null) {
                TelephonyManager tm = (TelephonyManager) App.getInstance().app.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    PhoneStateListener newListener = new PhoneCallListener();
                    tm.listen(newListener, PhoneStateListener.LISTEN_CALL_STATE);
                    phoneListener = newListener;
                }
            }
        } catch (Exception e) {

        }
        this.videos.clear();

        VideoItem item = null;
        // Out-of-range start positions fall back to the first item: for a 3-item list, a start of
        // 5 or -1 both give index 0.
        if (index >= 0 && index < list.size()) {
            this.index = index;
        } else {
            this.index = 0;
        }
        // Copies the elements into the internal list, so later changes to the caller's list do not
        // affect navigation.
        this.videos.addAll(list);

        item = videos.get(this.index);
        // When the reader is not visible, the list and index are still stored but nothing plays;
        // playCurrent can start the item later.
        if (!ReaderCache.getInstance().isVisible()) {
            return;
        }
        if (this.player != null) {
            // The view is attached before play so the chosen item renders on it.
            this.player.setPlayerView(view);
            this.player.play(item);
        }
    }

    @Override
    public void playVideo(PlayerView view, VideoItem item) {
        // Wraps the single item as a one-element playlist, so index becomes 0.
        List<VideoItem> newList = new ArrayList<>();
        newList.add(item);
        playList(view, newList, 0);
    }

    @Override
    public void pause() {
        if (null != player) {
            player.pause();
        }
    }

    @Override
    public void resume() {
        if (null != player) {
            player.resumeIfAutoPlay();
        }
    }

    @Override
    public void release() {
        if (null != listeners) {
            listeners.clear();
        }
        if (null != player) {
            player.release();
        }
        isPlaying2();
        // After this, calls that check player do nothing, and getInstance builds a new
        // PlaylistPlayer.
        player = null;
        instance = null;
    }

    @Override
    public void stop() {
        if (null != player) {
            // Only mutes the player, without pausing it, and then unregisters the call listener so
            // the next playList registers a fresh one.
            player.mute();
        }
        TelephonyManager tm = (TelephonyManager) App.getInstance().app.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            if (phoneListener != null) {
                tm.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
                phoneListener = null;
            }
        }
    }

    @Override
    public long getDuration() {
        if (null != player) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public void playOrPause() {
        if (null != player) {
            player.togglePlayPause();
        }
    }

    @Override
    public void replayCurrent() {
        // Replays the stored item only when the player is idle and a position has been chosen.
        if (player.isIdle() && index != -1) {
            VideoItem item = videos.get(index);
            player.play(item);
        }
    }

    @Override
    public String getCurrentTitle() {
        // Returns null when no valid position is stored, for example before playList.
        if (index > -1 && index < videos.size()) {
            return videos.get(index).getTitle();
        }
        return null;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        player.setPlaybackSpeed(speed);
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    @Override
    public void setVolume(float volume) {
        if (null != player) {
            player.setVolume(volume);
        }
    }

    @Override
    public void seekTo(long posInSeconds) {
        if (null != player) {
            // The position is given in seconds.
            player.seekToSeconds(posInSeconds);
        }
    }

    @Override
    public boolean isPlaying() {
        if (null != player) {
            return player.isPlaying();
        }
        return false;
    }

    @Override
    public boolean isPausing() {
        if (null != player) {
            return player.isPaused();
        }
        return false;
    }

    @Override
    public boolean isPaused() {
        if (null != player) {
            return player.isPaused();
        }
        return false;
    }

    @Override
    public boolean isReady() {
        if (null != player) {
            return player.isEnded();
        }
        return false;
    }

    @Override
    public void playCurrent() {
        if (index != -1) {
            VideoItem item = videos.get(index);
            player.play(item);
        }
    }

    @Override
    public void next() {
        if (null != videos) {
            // Advances and clamps to the last item: with 3 videos at index 2, index becomes 3, is
            // clamped back to 2, and the last item plays again.
            index++;
            if (index >= videos.size() - 1) {
                index = videos.size() - 1;
            }
            VideoItem item = videos.get(this.index);
            if (null != player) {
                player.play(item);
            }
        }
    }

    @Override
    public void play(int index) {
        // Out-of-range positions are ignored and the stored index stays unchanged.
        if (index < 0 || index > videos.size() - 1) {
            return;
        }
        // Choosing the current item never reloads it. Play and pause are toggled only while the
        // player is not buffering; otherwise nothing happens.
        if (this.index == index) { // 就是当前这个视频，切换播放暂停状态
            if (!player.isBuffering()) {
                player.togglePlayPause();
            }
            return;
        }
        this.index = index;
        VideoItem item = videos.get(this.index);
        player.play(item);
    }

    @Override
    public void addWatchListener(PlayerWatchListener listener) {
        // Null listeners and ones already present are skipped, so each listener gets one call per
        // event.
        synchronized (this) {
            if (null != listener && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeWatchListener(PlayerWatchListener listener) {
        synchronized (this) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onVideoStart(VideoItem video) {
        // Each dispatch holds the lock on this instance, the same lock that add and remove use, so
        // other threads cannot change the list during iteration.
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onVideoStart(video);
            }
        }
    }

    @Override
    public void onStart2() {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onStart2();
            }
        }
    }

    @Override
    public void onPause2() {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onPause2();
            }
        }
    }

    @Override
    public void onProgressUpdate(VideoItem video, float mediaTime, long totalMediaTime, float percent, int state) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onProgressUpdate(video, mediaTime, totalMediaTime, percent, state);
            }
        }
    }

    @Override
    public void onVideoEnd(VideoItem video) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onVideoEnd(video);
            }
        }
    }

    @Override
    public void onSourceChanged(VideoItem from, VideoItem to) {
        synchronized (this) {
            // While the current item is not the last, watchers are told the source moves to the
            // list item at index + 1, not to the given to argument; for 3 videos at index 0 they
            // receive item 1. At the last item nothing is forwarded, and listeners are pruned
            // through isPlaying2 instead.
            if (index != videos.size() - 1) {
                if (index + 1 >= videos.size()) {
                    return;
                }
                VideoItem item = videos.get(index + 1);
                for (PlayerWatchListener listener : listeners) {
                    listener.onSourceChanged(from, item);
                }
            } else {
                isPlaying2();
            }
        }
    }

    @Override
    public void onSeek(VideoItem video, long posInSeconds) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onSeek(video, posInSeconds);
            }
        }
    }

    @Override
    public boolean isPlaying2() {
        synchronized (this) {
            try {
                // drop every listener that reports true
                Iterator<PlayerWatchListener> iterator = listeners.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().isPlaying2()) {
                        iterator.remove();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return false;
    }

    @Override
    public void onVideoPrepared(VideoItem video) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onVideoPrepared(video);
            }
        }
    }

    @Override
    public void onError(int code) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onError(code);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playWhenReady) {
        synchronized (this) {
            for (PlayerWatchListener listener : listeners) {
                listener.onPlayStateChanged(playWhenReady);
            }
        }
    }
}
