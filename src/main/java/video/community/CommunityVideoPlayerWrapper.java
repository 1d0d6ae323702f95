/*
 * Wraps a CommunityVideoPlayerManager behind the VideoPlayerControls calls, and also acts as a
 * PlayerWatchListener that passes each callback on to a list of registered listeners. One shared
 * instance comes from getInstance and lives until release. release releases the controller, prunes
 * listeners, unregisters the call listener, and clears both the controller and the shared
 * instance. Playback calls go to the controller only while it is non-null, so after release they
 * do nothing or return false and 0. The first playInView registers a phone call listener that
 * pauses playback while a call rings or is active.
 */
package video.community;

import android.content.Context;
import android.content.res.Configuration;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ui.PlayerView;

import component.toolkit.utils.App;

import player2.VideoItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommunityVideoPlayerWrapper implements VideoPlayerControls, PlayerWatchListener {

    /**
     * Last item passed to playInView, which replay plays again; playEntity and prepare2 do not
     * update it.
     */
    public VideoItem currentEntity;
    /**
     * Registered listeners in the order they were added; addListener keeps out null and any entry
     * already present by equals.
     */
    public List<PlayerWatchListener> playerWatchListeners;

    /**
     * Set only when the call listener paused running playback and cleared once it resumes, so a
     * video the user paused is not restarted after a call.
     */
    public boolean isPausedByCall = false;
    public PhoneStateListener phoneStateListener;
    /**
     * Volatile so the unlocked check in getInstance sees a fully built instance.
     */
    public static volatile CommunityVideoPlayerWrapper instance = null;

    public CommunityVideoPlayerWrapper() {
        // Each new wrapper gets its own manager, which receives this wrapper at construction.
        controller = new CommunityVideoPlayerManager(this);
        playerWatchListeners = new ArrayList<>();
    }

    /**
     * Set to null by release; every delegating method checks it before use.
     */
    public CommunityVideoPlayerManager controller;

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads from both creating one. After release clears instance, the
     * next call builds a new wrapper.
     */
    public static CommunityVideoPlayerWrapper getInstance() {
        if (instance == null) {
            synchronized (CommunityVideoPlayerWrapper.class) {
                if (instance == null) {
                    instance = new CommunityVideoPlayerWrapper();
                    return instance;
                } else {
                    return instance;
                }
            }
        }
        return instance;
    }

    @Override
    public void playInView(PlayerView playerView, VideoItem videoItem) {
        // 获取电话服务
        try {
            // One call listener is registered and kept until release(). Any failure here is
            // swallowed, so playback still starts.
            TelephonyManager tm = (TelephonyManager) App.getInstance().app
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Checking phoneStateListener keeps repeated playInView calls from registering a
            // second call listener.
            if (tm != null && phoneStateListener == null) {
                phoneStateListener = new CallStateListener();
                tm.listen(phoneStateListener,
                        PhoneStateListener.LISTEN_CALL_STATE);
            }
        } catch (Exception e) {
        }

        // Stored before the null checks, so a null item also becomes what replay plays.
        currentEntity = videoItem;

        if (controller != null && videoItem != null) {
            LogUtils2.i("CommunityVideoPlayerWra",
                    "WRAPPER play() called with: videoEntity = [" + videoItem.toString() + "], player = " + playerView + ", this = " + this + "" + ", 绑定过：" + controller.hasPlayer(playerView));
            // Binds only a view the manager does not yet hold, so playing again in the same view
            // skips rebinding.
            if (!controller.hasPlayer(playerView)) {
                controller.bindView(playerView);
            }
            controller.play(videoItem);
        }
    }

    @Override
    public void playEntity(VideoItem videoItem) {
        if (videoItem != null) {
            LogUtils2.i("CommunityVideoPlayerWra", "play() 1 called with: videoEntity = [" + videoItem.toString() + "]");
        } else {
            LogUtils2.i("CommunityVideoPlayerWra", "play() 1");
        }
        if (controller != null) {
            // Unlike playInView, a null item still goes to the controller and no view is bound, so
            // this relies on a view bound earlier.
            controller.play(videoItem);
        }
    }

    @Override
    public void prepare2(PlayerView playerView, VideoItem videoItem) {
        if (controller != null && videoItem != null) {
            LogUtils2.i("CommunityVideoPlayerWra",
                    "WRAPPER prepare() called with: videoEntity = [" + videoItem.toString() + "], view = " + playerView + ", 绑定过：" + controller.hasPlayer(playerView));
            if (!controller.hasPlayer(playerView)) {
                controller.bindView(playerView);
            }
            // Same bind-if-needed step as playInView but prepares instead of playing, and leaves
            // currentEntity and the call listener untouched.
            controller.prepare(videoItem);
        }
    }

    @Override
    public void pause() {
        LogUtils2.i("CommunityVideoPlayerWra", "pause: ");
        if (controller != null) {
            controller.pause();
        }
    }

    @Override
    public void playOrPause() {
        LogUtils2.i("CommunityVideoPlayerWra", "playOrPause: ");
        if (controller != null) {
            controller.togglePlayPause();
        }
    }

    @Override
    public void seek(long position) {
        if (controller != null) {
            controller.seekTo(position);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (controller != null) {
            controller.seekToProgress(speed);
        }
    }

    @Override
    public void onBufferingChanged(boolean isBuffering) {
        for (PlayerWatchListener listener : playerWatchListeners) {
            listener.onBufferingChanged(isBuffering);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (PlayerWatchListener listener : playerWatchListeners) {
            listener.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void addListener(PlayerWatchListener playerWatchListener) {
        // contains uses equals, so a listener added twice is notified once per event.
        if (playerWatchListener != null && !playerWatchListeners.contains(playerWatchListener)) {
            playerWatchListeners.add(playerWatchListener);
        }
    }

    @Override
    public void replay() {
        LogUtils2.i("CommunityVideoPlayerWra", "rePlay: ");
        if (controller != null) {
            // Replays the item from the last playInView; if there was none, null goes to the
            // controller.
            controller.play(currentEntity);
        }
    }

    @Override
    public boolean isPlaying() {
        if (controller != null) {
            return controller.isPlaying();
        }
        // Also the answer after release, when controller is null.
        return false;
    }

    @Override
    public long getDuration() {
        if (controller != null) {
            return controller.getDuration();
        }
        return 0;
    }

    @Override
    public void release() {
        LogUtils2.i("CommunityVideoPlayerWra", "release: ");
        if (controller != null) {
            controller.release();
        }
        // Called for its side effect of dropping every listener whose isPlaying2 returns true; the
        // result is ignored.
        isPlaying2();
        try {
            // Unregistering with LISTEN_NONE and clearing the field lets a later playInView
            // register a fresh call listener.
            if (phoneStateListener != null) {
                TelephonyManager tm = (TelephonyManager) App.getInstance().app
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null)
                    tm.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                phoneStateListener = null;
            }
        } catch (Exception e) {
        }
        controller = null;
        // The next getInstance then builds a new wrapper with a new manager; code still holding
        // this object keeps a wrapper whose playback calls do nothing.
        instance = null;
    }

    /**
     * The playback position was moved by a seek.
     */
    @Override
    public void onSeek(VideoItem videoEntity, long duration) {
        // Each dispatch holds the wrapper's lock so it does not overlap the pruning in isPlaying2,
        // which removes entries from the same list.
        synchronized (this) {
            if (videoEntity != null) {
                LogUtils2.i("CommunityVideoPlayerWra", "onSeekTo() called with: videoEntity = [" + videoEntity.toString() + "], position = [" + duration + "]");
            }
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onSeek(videoEntity, duration);
            }
        }
    }

    @Override
    public void onVideoPrepared(VideoItem videoEntity) {
        synchronized (this) {
            if (videoEntity != null) {
                LogUtils2.i("CommunityVideoPlayerWra", "onLoading() called with: videoEntity = [" + videoEntity.toString() + "]");
            } else {
                LogUtils2.i("CommunityVideoPlayerWra", "onLoading");
            }
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onVideoPrepared(videoEntity);
            }
        }
    }

    @Override
    public void onProgressUpdate(VideoItem item, float max, long total, float progress, int position) {
        synchronized (this) {
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onProgressUpdate(item, max, total, progress, position);
            }
        }
    }

    @Override
    public void onVideoStart(VideoItem videoEntity) {
        synchronized (this) {
            if (videoEntity != null) {
                LogUtils2.i("CommunityVideoPlayerWra", "onPause() called with: videoEntity = [" + videoEntity.toString() + "]");
            } else {
                LogUtils2.i("CommunityVideoPlayerWra", "onPause");
            }
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onVideoStart(videoEntity);
            }
        }
    }

    @Override
    public void onVideoEnd(VideoItem videoEntity) {
        synchronized (this) {
            if (videoEntity != null) {
                LogUtils2.i("CommunityVideoPlayerWra", "onStart() called with: videoEntity = [" + videoEntity.toString() + "]");
            } else {
                LogUtils2.i("CommunityVideoPlayerWra", "onStart");
            }
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onVideoEnd(videoEntity);
            }
        }
    }

    @Override
    public void onStart2() {
        synchronized (this) {
            LogUtils2.i("CommunityVideoPlayerWra", "onRenderedFirstFrame: ");
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onStart2();
            }
        }
    }

    @Override
    public void onPause2() {
        synchronized (this) {
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onPause2();
            }
        }
    }

    @Override
    public boolean isPlaying2() {
        synchronized (this) {
            LogUtils2.i("CommunityVideoPlayerWra", "onIdle: ");
            // Listeners that return true are dropped
            Iterator<PlayerWatchListener> iterator = playerWatchListeners.iterator();
            while (iterator.hasNext()) {
                // With listeners A, B and C where only B returns true, the list becomes A and C.
                if (iterator.next().isPlaying2()) {
                    iterator.remove();
                }
            }
        }
        // Returns false whatever the listeners answered.
        return false;
    }

    @Override
    public void onSourceChanged(VideoItem oldItem, VideoItem newItem) {
        synchronized (this) {
            if (oldItem != null) {
                LogUtils2.i("CommunityVideoPlayerWra", "onComplete() called with: videoEntity = [" + oldItem.toString() + "]");
            } else {
                LogUtils2.i("CommunityVideoPlayerWra", "onComplete");
            }

            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onSourceChanged(oldItem, null);
            }
        }
    }

    @Override
    public void onError(int errorCode) {
        synchronized (this) {
            LogUtils2.i("CommunityVideoPlayerWra", "onError() called with: type = [" + errorCode + "]");
            for (PlayerWatchListener listener : playerWatchListeners) {
                listener.onError(errorCode);
            }
        }
    }

    /**
     * Playback state changes are not passed on to listeners.
     */
    @Override
    public void onPlayStateChanged(int playbackState) {

    }

    /**
     * 电话状态监听
     */

    public class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Events that arrive after release find controller null and are ignored.
            if (controller == null) {
                return;
            }
            // Ringing and off-hook both pause only when something is playing, so isPausedByCall
            // marks only playback the call interrupted.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                if (controller.isPlaying()) {
                    controller.pause();
                    isPausedByCall = true;
                }
            } else if (state == TelephonyManager.CALL_STATE_IDLE) {
                // Phone idle. Resume if paused by a call.
                if (controller.isBuffering()) {
                    // Resumes only when the controller reports buffering and the pause came from a
                    // call; clearing the flag stops a second idle event from resuming again.
                    if (isPausedByCall) {
                        controller.resume();
                        isPausedByCall = false;
                    }
                }
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                if (controller.isPlaying()) {
                    controller.pause();
                    isPausedByCall = true;
                }
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }
}
