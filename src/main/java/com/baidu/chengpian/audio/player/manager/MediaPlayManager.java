/*
 * Keeps one ExoPlayer-backed audio player with its playlist, current index, volume and mute state,
 * and forwards playback events to registered OnPlayerEventListener objects. Callers load tiles
 * with setSource, appendSource or replaceSource; play(position) picks a tile, playTile prepares an
 * HTTP media source carrying a cookie, and startPlaying sets play-when-ready once audio focus is
 * granted. The inner PlayerEventListener turns player states into notifications,
 * foreground-service changes, noisy-audio registration and listener callbacks, and advances with
 * next() when a track ends. ProgressUpdater, posted on the shared handler, reports progress each
 * second while playing. Most methods first defer to the static $ic interceptor when it returns a
 * result.
 */
package com.baidu.chengpian.audio.player.manager;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.player.AudioPlayerManager;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import com.baidu.chengpian.audio.receiver.NoisyAudioReceiver;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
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
import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import observer.SettingsObserver;

import audio.player.PlayerApi;

import app.timer.CountdownTimer;

public class MediaPlayManager implements PlayerApi {
    /**
     * When non-null, most methods first pass their call to this interceptor with a fixed id and
     * return its result instead of running their own body whenever that result is non-null.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SimpleExoPlayer player;
    /**
     * Index into audioList of the tile last chosen by play(); -1 means none, and while it is -1
     * most dispatch methods send nothing.
     */
    public int currentIndex;
    /**
     * Playlist; setSource and replaceSource refill it in place, appendSource extends it.
     */
    public List<AudioTile> audioList;
    /**
     * Tile handed to listeners and notifications; set by playTile, cleared by setSource and
     * releasePlayer.
     */
    public AudioTile currentAudio;
    /**
     * Synchronized list that addListener keeps free of duplicates; every dispatch method iterates
     * over it.
     */
    public List<OnPlayerEventListener> listeners;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the singleton, and progressRunnable runs there.
     */
    public Handler handler;
    public AudioFocusHelper notifier;
    /**
     * Remembered stream level: set by setVolume only for non-zero results and by refreshVolume
     * from the system; unmuting writes it back.
     */
    public float volume;
    /**
     * Follows each mute request; the stored "isMute" flag only follows it while the player is
     * playing, paused or buffering.
     */
    public boolean muted;
    /**
     * Foreground service, if any; when null the startForeground and stopForeground calls are
     * skipped.
     */
    public Service service;
    public IntentFilter noisyFilter;
    public NoisyAudioReceiver noisyReceiver;
    public SettingsObserver settingsObserver;
    /**
     * Wall-clock milliseconds of the last startPlaying call; 0 until playback first starts, which
     * keeps reportPlayDuration from reporting.
     */
    public long startTime;
    /**
     * Cleared by the track-end handler while a countdown timer is open; the next READY state then
     * stops playback and sets it back to true.
     */
    public boolean autoPlay;

    /**
     * ProgressUpdater bound to this manager; posted when playback reaches READY and removed on
     * pause, stop, track end and release.
     */
    public Runnable progressRunnable;

    public static MediaPlayManager getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (MediaPlayManager) result.objValue;
            }
        }
        // The holder's instance is created by its static initializer, which the JVM runs once, on
        // first use of InstanceHolder.
        return InstanceHolder.getInstance();
    }

    /**
     * Holds the singleton so it is built lazily, when this nested class is first initialised.
     */
    public static class InstanceHolder {
        public static MediaPlayManager instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init:
            {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1180265777,
                            "Lcom/baidu/chengpian/audio/player/manager/MediaPlayManager$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        // Bit 1 of the returned flags means the interceptor has handled
                        // initialisation: the post-init hook runs and the block ends without
                        // constructing a MediaPlayManager here.
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1180265777,
                                    "Lcom/baidu/chengpian/audio/player/manager/MediaPlayManager$b;");
                            break init;
                        }
                    }
                }
                instance = new MediaPlayManager();
            }
        }

        public static MediaPlayManager getInstance() {
            return instance;
        }
    }

    public MediaPlayManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the interceptor sets bit 1 of the flag it runs the constructor body itself, and
            // none of the field setup below happens.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Initial capacity 32; setSource and appendSource swap in a new ArrayList only when this
        // list is empty.
        this.audioList = new ArrayList<>(32);
        this.currentIndex = -1;
        this.handler = new Handler();
        this.startTime = 0;
        this.autoPlay = true;
        this.progressRunnable = new ProgressUpdater(this);
        // Every step from here sits in one try; if any throws, the remaining steps are skipped
        // silently and fields such as player or listeners can stay null, and the dispatch methods
        // test listeners for null.
        try {
            com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory();
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
            this.player = new SimpleExoPlayer.Builder(App.getInstance().app).setTrackSelector(trackSelector).build();
            this.player.addListener(new PlayerEventListener());
            this.listeners = Collections.synchronizedList(new LinkedList<>());

            // Seeds the remembered level from the current music-stream index and the mute field
            // from the stored "isMute" preference.
            volume = getCurrentVolume();
            muted = PrefsStore.getInstance().getBoolean("isMute", false);
            noisyReceiver = new NoisyAudioReceiver();
            // Matches the broadcast sent when audio output is about to become noisy; the receiver
            // is registered with it in the READY handler and unregistered in pause().
            noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            // The focus helper receives this manager; its media-button registration is repeated
            // each time playback reaches READY with play-when-ready.
            notifier = new AudioFocusHelper(this);
            notifier.registerMediaButton();
            registerSettingsObserver();

            // Creates the notification channel before MediaNotifier shows any notification.
            MediaNotifier.createNotificationChannel();
        } catch (Exception e) {
        }
    }

    /**
     * Bridges ExoPlayer callbacks to this manager's notifications and listener dispatches; added
     * once to the player in the constructor.
     */
    public class PlayerEventListener implements Player.EventListener {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public PlayerEventListener() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                (context.initArgs = new Object[1])[0] = MediaPlayManager.this;
                interceptable.invokeUnInit(65536, context);
                int flag = context.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeCommon(1048576, this, new Object[]{Boolean.valueOf(playWhenReady), Integer.valueOf(state)}) != null) {
                return;
            }
            switch (state) {
                case Player.STATE_READY:
                    // Only READY with play-when-ready runs the start work; READY while paused
                    // skips it but still goes through the autoPlay check below.
                    if (playWhenReady) {

                        // Starts the once-a-second ProgressUpdater loop on the shared handler.
                        handler.post(progressRunnable);

                        Notification notification = MediaNotifier.showPlaying(currentAudio);
                        // startForeground needs both a service set through setService and a
                        // notification from MediaNotifier; either missing leaves the service as it
                        // is.
                        if (service != null && notification != null)
                            service.startForeground(MediaNotifier.notificationId, notification);
                        notifier.registerMediaButton();
                        // Paired with the unregister in pause(); registration happens each time
                        // this branch runs.
                        App.getInstance().app.registerReceiver(noisyReceiver
                                , noisyFilter);
                        dispatchStart();
                    }
                    // 定时关闭后只停在下一首的开头，不自动播放
                    if (!autoPlay) {
                        // The start work above may already have run for this READY state; stop()
                        // then returns the player to idle, and autoPlay is reset so the track
                        // after it plays normally.
                        MediaPlayManager.this.stop();
                        autoPlay = true;
                    }
                    break;
                case Player.STATE_BUFFERING:
                    // Forwards ExoPlayer's buffered percentage, 0 to 100, once on entering
                    // buffering; ProgressUpdater sends further updates while playing.
                    dispatchBufferingUpdate(player.getBufferedPercentage());
                    break;
                case Player.STATE_ENDED:

                    // The progress loop is cancelled before the completion callback, so no
                    // progress event follows it.
                    handler.removeCallbacks(progressRunnable);
                    MediaNotifier.showPaused(currentAudio);
                    dispatchCompletion();
                    // hasNext() must be read before next(), because next() moves currentIndex:
                    // with three tiles and currentIndex 1 it is true; with currentIndex 2 it is
                    // false and next() only sends position out of index 1.
                    boolean hasNextTrack = hasNext();
                    MediaPlayManager.this.next();
                    BdStatisticsService.getInstance().trackAction("6565");

                    // With the countdown timer open, a following track gets autoPlay false and is
                    // stopped as soon as it is READY; at the list end autoPlay stays true. The
                    // timer is reset either way.
                    if (CountdownTimer.getDefault().isOpen()) {
                        autoPlay = !hasNextTrack;
                        CountdownTimer.getDefault().reset();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048577, this, error) != null) {
                return;
            }
            // Forwards only the exception message, which getMessage() may return as null, and only
            // once a track has been chosen.
            dispatchError(error.getMessage());
        }

        @Override
        public void onSeekProcessed() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
                return;
            }
            // Runs after ExoPlayer finishes a seek started by seekTo(); listeners get a fresh
            // progress value and then onSeekTo.
            dispatchSeekTo();
        }
    }

    public void setService(Service service) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048596, this, service) != null) {
            return;
        }
        // Only stores the service; the READY handler, pause() and stop() use it, and release()
        // clears it.
        this.service = service;
    }

    public void replaceSource(String category, List<AudioTile> audioList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048593, this, category, audioList) != null) {
            return;
        }
        // Acts only when a track is current and its id appears in the new list: currentIndex moves
        // to that position without restarting playback. Example: current id b and new list a, b, c
        // give currentIndex 1. If the id is absent, list and index stay unchanged.
        if (currentAudio == null) {
            return;
        }
        for (int i = 0; i < audioList.size(); i++) {
            if (audioList.get(i).mAudioId.equals(currentAudio.mAudioId)) {
                currentIndex = i;
                // Clears and refills the same list object instead of keeping the argument, so
                // later changes to the caller's list do not reach the playlist.
                this.audioList.clear();
                this.audioList.addAll(audioList);
                dispatchDataSourceReset(category);
                break;
            }
        }
    }

    public final void registerSettingsObserver() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048594, this) != null) {
            return;
        }
        // The observer gets this manager and a new Handler on the calling thread's looper;
        // registration covers every Settings.System entry and its descendants.
        settingsObserver = new SettingsObserver(this, App.getInstance().app.getApplicationContext(), new Handler());
        App.getInstance().app.getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    public final void unregisterSettingsObserver() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048601, this) != null) {
            return;
        }
        // Called by release(); nothing in this class registers the observer again afterwards.
        App.getInstance().app.getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
    }


    public void releasePlayer() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048595, this) != null) {
            return;
        }
        // Nothing happens when the player was never built.
        if (player == null) {
            return;
        }

        // currentIndex is left as is, so dispatchRelease still reaches listeners once any track
        // has been played; the player field keeps pointing at the released player.
        currentAudio = null;
        player.stop();
        player.release();

        dispatchRelease();
    }

    /**
     * Does nothing when the request equals the stored "isMute" flag. Volume and the stored flag
     * change only while playing, paused or buffering; otherwise only the muted field changes.
     * setVolume(0) is not raised by setVolume's lower clamp.
     */
    public void setMute(boolean isMuted) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048597, this, isMuted) != null) {
            return;
        }
        if (isMuted == PrefsStore.getInstance().getBoolean("isMute", false))
            return;
        // The field changes even while the player is inactive, but the stored flag does not, so a
        // later call is compared against the stored flag, not this field.
        muted = isMuted;
        if (isPlaying() || isPaused() || isBuffering()) {
            // Muting writes 0 to the music stream and unmuting writes back the remembered level;
            // setVolume commits "isMute" itself and the line after commits it again. If the
            // remembered level is 0, unmuting also lands on 0 and muted ends true.
            if (muted)
                setVolume(0);
            else
                setVolume(volume);
            PrefsStore.getInstance().commitBoolean("isMute", muted);
        }
    }

    public final void dispatchCompletion() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048624, this) != null) {
            return;
        }
        // Like most dispatch methods here, sends nothing until play() has set currentIndex;
        // listeners are called in list order on the calling thread.
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onCompletion(currentAudio);
            }
    }

    public final void dispatchError(String msg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048625, this, msg) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onError(msg);
            }
    }

    public final void dispatchPaused() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048626, this) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onPaused(currentAudio);
            }
    }

    public final void dispatchPositionOutOfIndex(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048627, this, position) != null) {
            return;
        }
        // Sent even when no track was chosen; play() passes 0 for a position below the list and 1
        // for one past its end.
        if (listeners != null)
            for (OnPlayerEventListener listener : listeners) {
                listener.onPlayPositionOutOfIndex(position);
            }
    }

    public final void dispatchProgress() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048628, this) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                // Position and duration are whole seconds from getCurrentPosition and getDuration.
                listener.onProgressChange(currentAudio, getCurrentPosition(), getDuration());
            }
    }

    public final void dispatchBufferingUpdate(int percent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048620, this, percent) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onBufferingUpdate(currentAudio, percent);
            }
    }

    public final void dispatchRelease() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048629, this) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onRelease();
            }
    }

    public final void dispatchStart() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onStart(currentAudio);
            }
    }

    public final void dispatchStop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)

            for (OnPlayerEventListener listener : listeners) {
                listener.onStop(currentAudio);
            }
    }

    public final void dispatchSeekTo() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048630, this) != null) {
            return;
        }

        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                // Each listener gets the progress update first and then onSeekTo.
                listener.onProgressChange(currentAudio, getCurrentPosition(), getDuration());
                listener.onSeekTo(currentAudio);
            }
    }

    public final void dispatchTrackChange() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // Called from playTile after prepare and before startPlaying, so listeners see the new
        // tile before it starts.
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                listener.onTrackChange(currentAudio);
            }
    }

    public final void dispatchVolumeChange(float currentVolume, float deltaVolume) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeCommon(1048577, this, new Object[]{Float.valueOf(currentVolume), Float.valueOf(deltaVolume)}) != null) {
            return;
        }
        if (listeners != null && currentIndex > -1)
            for (OnPlayerEventListener listener : listeners) {
                // Both values are truncated toward zero: a level of 7.0 and a delta of -2.0 arrive
                // as 7 and -2.
                listener.onVolumeChange(currentAudio, (int) currentVolume, (int) deltaVolume);
            }
    }

    /**
     * 释放媒体播放器
     */
    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048592, this) != null) {
            return;
        }
        // Leaves the ExoPlayer, playlist and index in place; releasePlayer is the call that stops
        // and releases the player. Listeners added before this call receive no further events.
        service = null;
        handler.removeCallbacks(progressRunnable);
        notifier.release();
        MediaNotifier.cancelNotification();
        unregisterSettingsObserver();
        if (listeners != null)
            listeners.clear();
    }

    /**
     * 获取播放列表的长度
     */
    public int getListSize() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048585, this);
            if (result != null) {
                return result.intValue;
            }
        }
        if (audioList != null)
            return audioList.size();
        else
            return 0;
    }

    /**
     * 获取当前音量
     */
    public float getCurrentVolume() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        try {
            // Returns the music-stream index, from 0 to getMaxVolume(), not a 0-to-1 gain, and 0
            // if the service lookup or the call throws.
            return ((AudioManager) App.getInstance().app.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getMaxVolume() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048582, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // No exception handling here, unlike getCurrentVolume; setVolume uses this as its upper
        // bound.
        return ((AudioManager) App.getInstance().app.getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 刷新音量值
     */
    @Override
    public void refreshVolume() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048618, this) != null) {
            return;
        }
        // Takes the system level into the remembered volume even when it is 0, so a later unmute
        // restores whatever the system held.
        volume = getCurrentVolume();
    }

    /**
     * 设置音量
     *
     * @param volume 音量值
     */
    public void setVolume(float volume) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeF(1048599, this, volume) != null) {
            return;
        }
        // Clamp: values at or above max become max, values at or below 0 become 0, and other
        // values at or below 20% of max become (int)(0.2 * max). With max 15, setVolume(1) gives
        // 3 and setVolume(20) gives 15. muted ends true when the result is 0.
        int max = getMaxVolume();
        muted = false;
        if (volume >= max) {
            volume = max;
        } else if (volume <= max * 0.2F) {
            volume = volume <= 0 ? 0 : (int) (max * 0.2F);
        }
        if (volume <= 0)
            muted = true;
        // Measured against the system level before this call changes it: with the stream at 5, max
        // 15 and setVolume(8), the delta is 3.
        float deltaVolume = volume - getCurrentVolume();
        // A muting call keeps the previous non-zero level in this.volume, so unmuting can restore
        // it.
        if (!muted)
            this.volume = volume;
        // The stream level and the stored flag change only while active; otherwise only the fields
        // move. Flag 0 asks Android to show no volume UI.
        if (isPlaying() || isPaused() || isBuffering()) {
            ((AudioManager) App.getInstance().app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, (int) volume, 0);

            PrefsStore.getInstance().commitBoolean("isMute", muted);
            // Listeners receive the clamped level, not the requested one.
            dispatchVolumeChange(volume, deltaVolume);
        }
    }

    /**
     * 缓存播放器中资源的百分比
     */
    public int getBufferedPercentage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048581, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return player.getBufferedPercentage();
    }

    public int getAudioSessionId() {
        return player.getAudioSessionId();
    }

    /**
     * 是否为空闲
     */
    public boolean isIdle() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048587, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // True before the first prepare and after stop(); stop() uses it to return early.
        return player.getPlaybackState() == Player.STATE_IDLE;
    }

    /**
     * 是否为暂停中
     */
    public boolean isPaused() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048588, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // isPaused and isPlaying both need STATE_READY and differ only on player.getPlayWhenReady(), so they
        // never hold together, and neither holds while buffering or ended.
        return player.getPlaybackState() == Player.STATE_READY && !player.getPlayWhenReady();
    }

    /**
     * 是否为缓存中
     */
    public boolean isBuffering() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    /**
     * 播放歌曲列表
     *
     * @param dataSource 获取歌曲源的来源
     * @param audioList  歌曲列表
     */
    public void setSource(String dataSource, List<AudioTile> audioList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048598, this, dataSource, audioList) != null) {
            return;
        }
        // A null or empty list leaves the current playlist and playback untouched.
        if (audioList == null || audioList.size() == 0) {
            return;
        }
        // With an existing list, stop() runs while the old currentIndex still lets onStop through;
        // then tile and index are cleared, so a playOrPause() afterwards becomes play(-1) and
        // reports position out of index 0.
        if (this.audioList != null && this.audioList.size() > 0) {
            stop();
            currentAudio = null;
            currentIndex = -1;
            this.audioList.clear();
            this.audioList.addAll(audioList);
        } else {
            // An empty or null list is replaced by a new list object; currentIndex and
            // currentAudio are left unchanged in this branch.
            this.audioList = new ArrayList<>();
            this.audioList.addAll(audioList);
        }
        LogUtils2.d("--------------setSource--------播放列表的长度--mAudioList.size:" + this.audioList.size());
        // Listeners are told even though no track is chosen, since this dispatch has no
        // currentIndex check.
        dispatchDataSourceReset(dataSource);
    }

    public void appendSource(String dataSource, List<AudioTile> audioList) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeLL(1048616, this, dataSource, audioList) != null) {
            return;
        }
        if (audioList == null || audioList.size() == 0) {
            return;
        }
        if (this.audioList != null && this.audioList.size() > 0) {
            // Appends without touching playback, currentIndex or currentAudio, so indexes of
            // existing tiles stay valid.
            this.audioList.addAll(audioList);
        } else {
            this.audioList = new ArrayList<>();
            this.audioList.addAll(audioList);
        }
        LogUtils2.d("--------------addSource--------播放列表的长度--mAudioList.size:" + this.audioList.size());
        dispatchDataSourceReset(dataSource);
    }

    public final void dispatchDataSourceReset(String dataSource) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048617, this, dataSource) != null) {
            return;
        }
        if (listeners != null)
            for (OnPlayerEventListener listener : listeners) {
                listener.onDataSourceReset(dataSource);
            }
    }

    public List<AudioTile> getAudioList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048583, this);
            if (result != null) {
                return (List<AudioTile>) result.objValue;
            }
        }
        // Returns the live field itself; changes made through it alter the playlist directly.
        return audioList;
    }


    /**
     * 设置播放速速
     */
    @Override
    public boolean setRate(float rate) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048622, this, rate);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Accepts 0.25 to 2 inclusive with pitch kept at 1.0: 1.5 is applied and stored under
        // "playspeed", 3 returns false with nothing changed.
        if (rate < 0.25f || rate > 2f) return false;
        PlaybackParameters playbackParams = new PlaybackParameters(rate, 1.0f);
        player.setPlaybackParameters(playbackParams);
        PrefsStore.getInstance().commitFloat("playspeed", rate);
        return true;
    }

    /**
     * 获取倍速
     */
    public float getPlaybackSpeed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048584, this);
            if (result != null) {
                return result.floatValue;
            }
        }
        return player.getPlaybackParameters().speed;
    }

    /**
     * 获取指定位置的音频
     */
    public AudioTile getAudioAt(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048580, this, position);
            if (result != null) {
                return (AudioTile) result.objValue;
            }
        }
        // Returns null for a negative or too-large position instead of throwing.
        if (audioList != null && position >= 0 && position < audioList.size()) {
            return audioList.get(position);
        }
        return null;
    }

    @Override
    public void play(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048614, this, position) != null) {
            return;
        }
        LogUtils2.d("--------------addSource--------播放列表的长度-当前播放位置-position:" + position);
        // An empty list returns silently, without the out-of-index event.
        if (audioList == null || audioList.isEmpty()) {
            return;
        }
        if (position < 0) {
            dispatchPositionOutOfIndex(0);
            return;
        } else if (position >= audioList.size()) {
            dispatchPositionOutOfIndex(1);
            return;
        }
        // Set before playTile so the track-change and start dispatches pass their currentIndex
        // check.
        currentIndex = position;
        AudioTile mAudio = audioList.get(position);
        // The chosen id is persisted on every play, before the access check.
        PrefsStore.getInstance(App.getInstance().app).commitString("audio_key_save_local_audio_id", mAudio.mAudioId);
        // When the id is neither playable nor VIP-free a payment toast is shown; it does not stop
        // playTile from running.
        if (!AudioPlayerManager.getInstance().canPlayAudio(mAudio.mAudioId) && !AudioPlayerManager.getInstance().isVipFreeAudio(mAudio.mAudioId)) {
            WenkuToast.show(R.string.media_play_pay_tip);
        }

        playTile(mAudio);
    }

    @Override
    public void playOrPause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048615, this) != null) {
            return;
        }
        // Buffering is treated as a stop, not a pause. When idle or ended, the tile at
        // currentIndex is played again; with currentIndex -1 that reports position out of index 0.
        if (isBuffering()) {
            stop();
        } else if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            startPlaying();
        } else {
            play(getCurrentAudioPosition());
        }
    }

    public void startPlaying() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048600, this) != null) {
            return;
        }
        // Reports the span since the previous start before resetting startTime, so each report
        // covers one start-to-start interval, including any paused time within it.
        reportPlayDuration();
        startTime = System.currentTimeMillis();
        LogUtils2.d("--------------MediaPlayManager-------start");
        // The static vipPayEnabled flag is set to true on every start, after
        // WKConfig.getInstance() has run.
        WKConfig.getInstance();
        WKConfig.vipPayEnabled = true;
        // player.setPlayWhenReady(true) runs only when the focus request succeeds; if focus is refused, the
        // player is left as it was.
        if (notifier.requestFocus()) {
            player.setPlayWhenReady(true);
        }
    }

    public final void reportPlayDuration() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048603, this) != null) {
            return;
        }
        long endTime = System.currentTimeMillis();
        // 尚未开始过播放时不上报
        if (startTime > 0 && endTime > startTime) {
            // Whole seconds, truncated: startTime 10,000 and endTime 12,500 give 2 and are sent; a
            // gap under 1,000 ms gives 0 and nothing is sent.
            long duration = (endTime - startTime) / 1000;
            if (duration > 0) {
                BdStatisticsService.getInstance().sendEvent("6557", "act_id", "6557", "type", duration, "startTime", startTime, "endTime", endTime);
            }
        }
    }

    @Override
    public void close() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048604, this) != null) {
            return;
        }
        // The player keeps its prepared media, so a later playOrPause() finds it paused and
        // resumes through startPlaying.
        pause();
        MediaNotifier.cancelNotification();
    }


    @Override
    public void pause() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048613, this) != null) {
            return;
        }
        // Returns early with an error log unless isPlaying(); buffering or already paused states
        // are left alone.
        if (!isPlaying()) {
            LogUtils2.e(" pause , but !isPlaying = " + isPlaying());
            return;
        }
        player.setPlayWhenReady(false);
        handler.removeCallbacks(progressRunnable);
        MediaNotifier.showPaused(currentAudio);

        // stopForeground(false) leaves the notification, now showing the paused tile, on screen.
        if (service != null)
            service.stopForeground(false);
        App.getInstance().app.unregisterReceiver(noisyReceiver);
        dispatchPaused();
    }

    @Override
    public boolean isPlaying() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048611, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady();
    }

    @Override
    public void stop() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048623, this) != null) {
            return;
        }

        // Already idle, with nothing prepared or already stopped: no notification change and no
        // onStop.
        if (isIdle()) {
            return;
        }
        handler.removeCallbacks(progressRunnable);
        MediaNotifier.showPaused(currentAudio);
        if (service != null)
            service.stopForeground(false);
        // Returns the player to idle; a following playOrPause() then calls play(), which prepares
        // the tile again.
        player.stop();
        MediaNotifier.cancelNotification();
        dispatchStop();
    }

    @Override
    public int getDuration() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048607, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // The cast binds before the division, so the millisecond value is narrowed to int and then
        // divided: 185,000 ms gives 185 seconds.
        return (int) player.getDuration() / 1000;
    }

    /**
     * 获取当前播放歌曲的进度
     */
    @Override
    public int getCurrentPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048606, this);
            if (result != null) {
                return result.intValue;
            }
        }

        // Truncates to whole seconds: 61,999 ms gives 61.
        return (int) (player.getCurrentPosition() / 1000);
    }

    /**
     * 跳转到指定的播放进度
     *
     * @param position 进度，单位秒
     */
    @Override
    public void seekTo(int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048621, this, position) != null) {
            return;
        }
        // Takes seconds and passes milliseconds: 90 becomes 90,000; the end of the seek is
        // reported through onSeekProcessed.
        player.seekTo(position * 1000);
    }

    @Override
    public int getCurrentAudioPosition() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048605, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return currentIndex;
    }

    public void playTile(AudioTile audio) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048590, this, audio) != null) {
            return;
        }
        // Changes currentAudio but not currentIndex; play() sets the index before calling here.
        currentAudio = audio;
        // Stops the previous media before the new source is prepared.
        player.stop();
        String videoId = "wk_video_id=" + audio.mAudioId;
        // The Cookie header joins BDUSS from the login provider and wk_video_id for this tile,
        // separated by a semicolon, and is sent on every HTTP request this factory makes.
        String cookie = "BDUSS=" + ProtocolManager.getInstance().getLoginProvider().getBduss() + ";" + videoId;
        String userAgent = Util.getUserAgent(App.getInstance().app, "wk");
        // Connect and read timeouts of 8,000 ms each; redirects between http and https are not
        // followed, so the BDUSS cookie never goes out unencrypted to a redirect target.
        HttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent, null, 8000, 8000, false);
        httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cookie);
        // DefaultDataSourceFactory hands http and https URIs to the HTTP factory and reads local
        // schemes such as file itself.
        DefaultDataSourceFactory dsFactory = new DefaultDataSourceFactory(App.getInstance().app, null, httpDataSourceFactory);
        DefaultExtractorsFactory efFactory = new DefaultExtractorsFactory();
        // Progressive source with the default extractors: the URL is read as one media file, not
        // an adaptive stream.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dsFactory, efFactory).createMediaSource(Uri.parse(audio.mUrl));

        // prepare() loads the new source; startPlaying below sets play-when-ready once focus is
        // granted, and the READY callback then starts notifications and progress.
        player.prepare(mediaSource);

        dispatchTrackChange();
        startPlaying();

        BdStatisticsService.getInstance().trackAction("6555");
    }

    @Override
    public void next() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048612, this) != null) {
            return;
        }
        // Delegates to play(currentIndex + 1); on the last tile that only sends position out of
        // index 1.
        if (audioList != null && !audioList.isEmpty()) {
            play(currentIndex + 1);
        }
    }

    public void playPrevious() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048591, this) != null) {
            return;
        }
        if (audioList != null && !audioList.isEmpty()) {
            // At index 0 or -1 this only sends position out of index 0.
            play(currentIndex - 1);
        }
    }

    @Override
    public AudioTile getPlayingAudio() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048608, this);
            if (result != null) {
                return (AudioTile) result.objValue;
            }
        }

        return currentAudio;
    }

    @Override
    public void addListener(OnPlayerEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048602, this, listener) != null) {
            return;
        }
        // Ignores null and listeners already present, so each listener is called once per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(OnPlayerEventListener listener) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048619, this, listener) != null) {
            return;
        }
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public boolean hasNext() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048609, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // False when nothing follows currentIndex: with three tiles, index 1 gives true and index
        // 2 false; with index -1 any non-empty list gives true.
        return audioList != null && !audioList.isEmpty() && (currentIndex + 1 < audioList.size());
    }

    @Override
    public boolean hasPrev() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048610, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Uses only currentIndex, without checking the list: index 1 or more gives true.
        return currentIndex - 1 >= 0;
    }
}
