/*
 * Runs audio playback as an Android Service around a single MultiPlayer and a queue of MusicTrack
 * items taken from the current PlayModel. Clients reach it through the binder, broadcast intents
 * and start commands. All of these end in the same queue methods, which lead through
 * openCurrentAndMaybeNext to stop, a seek to the saved resume point and an optional play. Many
 * methods share the service monitor (synchronized(this)) with the background MusicPlayerHandler,
 * which handles audio-focus changes and volume fades. State changes are fanned out by notifyChange
 * to the MediaSessionCompat, the MediaServiceCallback and BookSessionManager progress reports.
 * onCreate must run first: it builds the handler thread, the media session, the player and the
 * command receiver, and then restores the last saved playlist through readCache.
 */
package com.baidu.chengpian.newcontentmodule.player.service;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.player.receiver.MediaButtonIntentReceiver;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import account.AccountManager;

import request.AudioListRequester;

import playback.BookSessionManager;
import playback.MediaServiceCallback;
import playback.NamedThreadFactory;
import playback.PlaybackExecutor;
import playback.PlaybackTimer;
import playback.PlaybackUtils;

import common.AudioListPresenterContract;
import common.PlayerStatus;
import app.util5.PrefsStore;

/**
 * 播放器service
 */
@SuppressLint("NewApi")
public class MediaService extends Service {

    private static final String TAG = "MusicPlaybackService";

    /**
     * Returned by onBind to every client; the MediaBinder wraps this service instance.
     */
    public IBinder binder = new MediaBinder(this);

    public AudioManager audioManager;
    public Handler mainHandler;
    /**
     * The thread's looper drives playerHandler, so focus changes and volume fades run off the main
     * thread and then take the service lock.
     */
    public HandlerThread handlerThread;
    public MusicPlayerHandler playerHandler;

    /**
     * Set to true only when focus is lost transiently while playing; on the next focus gain
     * MusicPlayerHandler restarts playback and clears it. releaseServiceUiAndStop refuses to stop
     * the service while it is true.
     */
    public boolean resumeOnFocus = false;

    /**
     * Written from the "islock" extra of the lock broadcast, which defaults to true when the extra
     * is absent; while set, a screen-off broadcast does not refresh the session metadata.
     */
    public boolean locked;
    /**
     * position for队列列表
     */
    public int queuePosition = 0;

    /**
     * Id of the most recent onStartCommand call, later handed to stopSelf; it stays -1 until the
     * first start command arrives.
     */
    public int startId = -1;

    /**
     * The initial capacity of 100 is not a limit. openInternal replaces the whole list through
     * addToPlayList(list, -1), and readers copy or index it under the service lock.
     */
    public ArrayList<MusicTrack> queue = new ArrayList<MusicTrack>(100);
    /**
     * Last model passed to openInternal; getters fall back to "", -1 or false while it is null,
     * and gotoNext, prev and start2 do nothing.
     */
    public PlayModel playModel;

    public MultiPlayer player;
    public MediaSessionCompat mediaSession;

    /**
     * Receives queue, position and track-change notifications; each call catches RemoteException
     * and only prints it, so a failing client never interrupts playback.
     */
    public MediaServiceCallback serviceCallback = null;

    /**
     * Changed only through the static counter helpers near the end of the class.
     */
    public int counter = 0;

    private void closeAudioEffectControl() {
        // As in most methods here, MagiRain.interceptMethod is asked first. When it returns true,
        // the method runs MagiRain's replacement body (doElseIfBody, or doReturnElseIfBody whose
        // value is returned) and skips its own code.
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "closeAudioEffectControl",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Uses the same audio session id that openAudioEffectControl broadcast, so effect
        // receivers can match the close to the earlier open; the media session is released only
        // here, on destroy.
        final Intent audioEffectIntent = new Intent(
                AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getMediaSessionId());
        audioEffectIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectIntent);
        if (mediaSession != null) {
            mediaSession.release();
        }
    }

    private void setUpMediaSession() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setUpMediaSession",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Media buttons are routed to MediaButtonIntentReceiver through both the component name
        // and a broadcast PendingIntent handed to the session constructor.
        final ComponentName mediaButtonComponent = new ComponentName(getApplicationContext(),
                MediaButtonIntentReceiver.class);
        final Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
        mediaButtonIntent.setComponent(mediaButtonComponent);
        final PendingIntent mediaPendingIntent = PendingIntent
                .getBroadcast(getApplicationContext(), 0, mediaButtonIntent, 0);

        // A failing constructor is swallowed and leaves mediaSession null; every later user of
        // mediaSession checks for null first.
        try {
            mediaSession = new MediaSessionCompat(this, "duervoice", mediaButtonComponent,
                    mediaPendingIntent);
        } catch (Throwable exc) {
        }

        if (mediaSession != null) {
            // MediaService$MediaSessionCallback receives the session's transport callbacks; the
            // flags ask the session to deliver both media-button and transport-control events.
            mediaSession.setCallback(new MediaService$MediaSessionCallback(this));
            mediaSession.setFlags(
                    MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                            | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        }
    }

    private void updateMediaSession(final int what) {
        // The what codes follow notifyChange: 48 and 64 publish playback state only, 32 publishes
        // metadata plus state, and any other code changes nothing on the session.
        if (MagiRain.interceptMethod(this, new Object[]{what},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "updateMediaSession",
                "V", "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only PLAYING or PAUSED is ever published, so a stopped or idle player shows as paused.
        final int playState = player.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
                : PlaybackStateCompat.STATE_PAUSED;
        // Despite its name, this local holds the current position in milliseconds, clamped at 0,
        // and it becomes the position of the PlaybackStateCompat published at speed 1.0.
        final long duration = (this.position() > 0) ? this.position() : 0;

        // 48: position update, 64: play state change
        if (what == 48 || what == 64) {

            MediaSessionCompat sess = mediaSession;

            if (sess != null) {
                // The same seven-action mask is built in both branches, so controllers keep play,
                // pause, skip, stop and seek available whatever the current state.
                final PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                        .setState(playState, duration, 1.0f)
                        .setActions(
                                PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                        | PlaybackStateCompat.ACTION_STOP
                                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                        | PlaybackStateCompat.ACTION_SEEK_TO)
                        .build();
                sess.setPlaybackState(state);
            }
        }

        // 32: track metadata change
        if (what == 32) {
            final MusicTrack currentTrack = this.getCurrentTrack();
            // With no current track the method returns before touching the session, so neither
            // metadata nor state is refreshed.
            if (null == currentTrack) {
                return;
            }

            // Artwork caching to speed up metadata updates
            Bitmap artwork = null;
            // The cached bitmap is reused only when its URL equals the track's mimeType field and
            // the bitmap has not been recycled. Otherwise getArtworkOnline is called with that
            // field and this update carries a null album art.
            if ((artworkCache.artwork != null) && (!TextUtils.isEmpty(artworkCache.artworkUrl))
                    && (artworkCache.artworkUrl.equals(currentTrack.mimeType))) {
                artwork = artworkCache.artwork;
                if (null != artwork && artwork.isRecycled()) {
                    artwork = null;
                }
            } else {
                getArtworkOnline(currentTrack.mimeType);
            }

            MediaSessionCompat sess = mediaSession;

            if (sess != null) {
                // The artist fields are filled from albumName, and album and title from artist.
                // The track number is 1-based: queue index 2 is published as track 3 of
                // getQueue().size() tracks, and a negative duration() becomes 0.
                sess.setMetadata(new MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentTrack.albumName)
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, currentTrack.albumName)
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentTrack.artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentTrack.artist)
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION,
                                this.duration() >= 0 ? this.duration() : 0)
                        .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, this.getQueuePosition() + 1)
                        .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, this.getQueue().size())
                        .putString(MediaMetadataCompat.METADATA_KEY_GENRE, null)
                        .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, artwork).build());

                final PlaybackStateCompat state = new PlaybackStateCompat.Builder()
                        .setState(playState, duration, 1.0f)
                        .setActions(
                                PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                                        | PlaybackStateCompat.ACTION_STOP
                                        | PlaybackStateCompat.ACTION_PLAY_PAUSE
                                        | PlaybackStateCompat.ACTION_SEEK_TO)
                        .build();

                sess.setPlaybackState(state);
            }
        }
    }

    private void updateNotification() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "updateNotification",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Delegates to the NotificationHelper singleton, which reads its state from this service.
        NotificationHelper.getInstance(this).update();
    }

    private void handleCommandIntent(final Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "handleCommandIntent", "V", "Landroid/content/Intent;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Commands arrive either as a dedicated action or as the "command" extra of the
        // musicservicecommand action; each branch below accepts both spellings where both exist.
        final String action = intent.getAction();
        final String command = "com.baidu.chengpian.voice.musicservicecommand".equals(action) ? intent
                .getStringExtra("command") : null;

        Logger.d(TAG, "handleCommandIntent: action = " + action + ", command = " + command);
        // This early return also drops the screen-off, lock and headset intents while the queue is
        // empty, so the locked flag cannot change before a playlist is loaded.
        if (queue.size() <= 0) {
            return;
        }
        if ("next".equals(command) || "com.baidu.chengpian.voice.next"
                .equals(action)) {
            // Next goes through gotoNextAndSaveHistory so that play event 5 is reported for the
            // outgoing track before the index moves.
            gotoNextAndSaveHistory();
        } else if ("previous".equals(command) || "com.baidu.chengpian.voice.previous"
                .equals(action)) {
            prev();
        } else if ("togglepause".equals(command) || "com.baidu.chengpian.voice.togglepause"
                .equals(action)) {
            if (isPlaying()) {
                pause();
            } else {
                // start2 reopens the current track when the player is idle or stopped, and
                // otherwise only resumes it.
                start2();
            }
        } else if ("pause".equals(command) || "com.baidu.chengpian.voice.pause"
                .equals(action)) {
            if (isPlaying()) {
                pause();
            }
        } else if ("play".equals(command)) {
            // "play" exists only as a command extra; no matching action is added to the filter in
            // onCreate.
            start2();
        } else if ("stop".equals(command) || "com.baidu.chengpian.voice.stop"
                .equals(action)) {
            // Stop keeps the service alive: pause reports event 7, seek(0) rewinds, and also
            // flushes the duration statistics, and cancelNotification drops the foreground
            // notification.
            pause();
            seek(0);
            cancelNotification();
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            if (isPlaying() && !locked) {
                // Republishes metadata and state when the screen turns off during playback, unless
                // the lock broadcast has set locked.
                updateMediaSession(32);
            }
        } else if ("com.baidu.chengpian.voice.lock".equals(action)) {
            locked = intent.getBooleanExtra("islock", true);
            Logger.d(TAG, "isloced = " + locked);
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // Any headset-plug broadcast, whether plug or unplug, sets the volume to 0.5.
            player.setVolume(0.5f);
        }
    }

    private void initPlayerCallback(MultiPlayer player) {
        if (MagiRain.interceptMethod(this, new Object[]{player},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "initPlayerCallback",
                "V", "Lcom/baidu/chengpian/newcontentmodule/player/service/MultiPlayer;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // MultiPlayer reports its events to MediaService$PlayerEventListener, which is attached
        // once in onCreate.
        player.setPlayerCallback(new MediaService$PlayerEventListener(this));
    }

    /**
     * Time of the last progress report sent from notifyChange(48), used to space those reports
     * apart.
     */
    public long lastStatTime = 0;

    private void notifyChange(final int what) {
        if (MagiRain.interceptMethod(this, new Object[]{what},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "notifyChange", "V",
                "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The media session is refreshed for every code before the code-specific work below.
        updateMediaSession(what);

        // 16: queue change
        if (what == 16) {
            try {
                if (serviceCallback != null) {
                    // Code 16 sends a copy from getQueue(), so the client cannot change the live
                    // queue.
                    serviceCallback.onQueueChanged(getQueue());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // 48: position update
        if (what == 48) {
            MusicTrack currentTrack = getCurrentTrack();
            // 播放上报间隔5秒
            if (currentTrack != null) {
                // Reports at most once per 5 seconds, except near the end. With lastStatTime
                // 10,000 ms and now 13,000 ms it skips, unless duration 60,000 minus position
                // 58,500 leaves 1,500 ms, which is under 2,000 and reports anyway.
                if (System.currentTimeMillis() - lastStatTime > 5000
                        || duration() - position() < 2 * 1000) {
                    lastStatTime = System.currentTimeMillis();
                    BookSessionManager.updatePlayProgress(this, getAlbumId(), currentTrack.artist,
                            getTrackId(), position(), duration());
                }
            }

            try {
                if (serviceCallback != null) {
                    // Unlike the throttled report above, the client callback fires on every
                    // position update.
                    serviceCallback.onPositionChanged(getTrackId(), position(), duration());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void openAudioEffectControl() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "opeanAudioEffectControl",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // Let others know we're using an audio effect
        final Intent audioEffectIntent = new Intent(
                AudioEffect.ACTION_OPEN_AUDIO_EFFECT_CONTROL_SESSION);
        audioEffectIntent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, getMediaSessionId());
        audioEffectIntent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, getPackageName());
        sendBroadcast(audioEffectIntent);

        if (mediaSession != null) {
            mediaSession.setActive(true);
        }
    }

    private void openCurrentAndMaybeNext(final boolean force) {
        if (MagiRain.interceptMethod(this, new Object[]{force},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "openCurrentAndMaybeNext", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The force flag decides whether the track is loaded and started; without it the method
        // only stops, seeks to the resume point and reports the index.
        synchronized (this) {

            // stop() flushes the play-duration statistics of the outgoing track, stops the player
            // and publishes state 64 before the new track is looked up.
            stop();

            MusicTrack track = getTrack(queuePosition);
            // An out-of-range index hands over to gotoNext. Because gotoNext maps an index at or
            // past the end to 0, a non-empty queue restarts at its first track, while an empty
            // queue returns -1 and nothing plays.
            if (track == null) {
                gotoNext();
                return;
            }
            // A bitrate of 0 is treated as bad data: a toast is shown and the queue moves on,
            // which can repeat through several such tracks in a row.
            if (track.bitrate == 0) {
                WenkuToast.showLong(getApplicationContext(), "数据异常，自动跳转到下一个首");
                gotoNext();
                return;
            }

            // A track that fails canPlayTrack leaves the player stopped; the purchase toast
            // appears only when force is true.
            if (!canPlayTrack(track, force)) {
                return;
            }

            if (force) {
                player.setDataSource(track.filePath);
            }
            // dateAdded is read as a resume point in seconds, written back by
            // sendStatTrackPlayDuration; 125 seeks to 125,000 ms. The seek runs even when no data
            // source was set in this call.
            seek(track.dateAdded * 1000);

            try {
                if (serviceCallback != null) {
                    // The new index is reported before play(), so clients learn it even if audio
                    // focus is later refused.
                    serviceCallback.onQueuePositionChanged(queuePosition);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (force) {
                play();
            }
        }
    }

    public void openPlayer(PlayModel model, boolean auto) {
        if (MagiRain.interceptMethod(this, new Object[]{model, auto},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "openPlayer", "V",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;Z")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Before switching, a prepared player's current track is reported as event 4 with its
        // position in whole seconds.
        if (getCurrentTrack() != null && this.isPrepared()) {
            BookSessionManager
                    .sendPlayEvent(this, 4,
                            getAlbumId(), (int) (position() / 1000),
                            getCurrentTrack(), false);
        }
        resetPending = false;
        // addToHistory is true here, so a changed playlist is also cached for readCache.
        openInternal(model, true, auto);
    }

    private void openInternal(PlayModel model, boolean addToHistory, boolean auto) {
        if (MagiRain.interceptMethod(this, new Object[]{model, addToHistory, auto},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "openInternal", "V",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;ZZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        boolean notify = true;
        // A null or empty playlist, or a missing player, is ignored without any change to the
        // queue or the model.
        if (model == null || model.getPlayList() == null || model.getPlayList().size() <= 0
                || player == null) {
            return;
        }

        // playModel is replaced even when the queue turns out unchanged, so model flags such as
        // audioPayStatus take effect at once.
        playModel = model;
        synchronized (this) {
            // notify stays true when the sizes differ; for equal sizes it starts false and becomes
            // true at the first index whose tracks differ.
            ArrayList<MusicTrack> list = model.getPlayList();
            // Same queue unless some track differs
            if (queue.size() == list.size()) {
                notify = false;
                for (int i = 0; i < list.size(); ++i) {
                    MusicTrack track = list.get(i);
                    MusicTrack qTrack = queue.get(i);
                    // The title fields are compared with != on references, so two equal strings
                    // held in different objects also count as a change.
                    if (track.title != qTrack.title) {
                        notify = true;
                        break;
                    }
                }
            }

            if (notify) {
                // The player is stopped before a changed queue is swapped in; an unchanged queue
                // keeps playing unless the play position moves.
                player.stop();
                // Clear the current queue, and add the new items.
                int index = 0;
                // A negative play position falls back to 0; no upper bound is checked here, and an
                // index past the end is handled by openCurrentAndMaybeNext through gotoNext.
                if (model.getPlayPosition() >= 0) {
                    index = model.getPlayPosition();
                }
                // The index is set before the queue is filled, so openCurrentAndMaybeNext reads
                // the new track at the new index.
                queuePosition = index;

                this.addToPlayList(list, -1);
                // Code 16 is sent after the swap, so listeners receive the new list before the
                // track is opened.
                notifyChange(16);

                openCurrentAndMaybeNext(auto);

                //cache current list
                if (addToHistory) {
                    // Only callers that pass addToHistory, such as openPlayer, persist the
                    // playlist; openPlayModel can open without caching.
                    cachePlayList(model);
                }
            } else if (this.getQueuePosition() != model.getPlayPosition()) {
                // Same tracks at a different index: only the position changes, through
                // setQueuePosition, which reports event 3 for the old track.
                setQueuePosition(model.getPlayPosition(), auto);
            }
        }
    }

    private void pauseAudioEffectControl() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "pauseAudioEffectControl", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Only deactivates the session; no close-effect broadcast is sent, which happens only in
        // closeAudioEffectControl on destroy.
        if (mediaSession != null) {
            mediaSession.setActive(false);
        }
    }

    private void readCache(boolean auto, Context contex) {
        if (MagiRain.interceptMethod(this, new Object[]{auto, contex},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "readCanche", "V",
                "ZLandroid/content/Context;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // The preference store is opened with the AccountManager context when it has one, else
        // with the given context; the key matches the one written by cachePlayList and onDestroy.
        final String lastPlayHistory = PrefsStore
                .getInstance(AccountManager.getInstance().getContextProvider().getContext() != null
                        ? AccountManager.getInstance().getContextProvider().getContext() : contex)
                .getString("wenku_voice_play_history_value", "");

        if (TextUtils.isEmpty(lastPlayHistory)) {
            return;
        }
        // The two entries are the playlist id and the album id, in the order encodeHistory
        // received them. Anything other than exactly two entries aborts the restore.
        ArrayList<String> entries = AudioListPresenterContract.decodeHistory(lastPlayHistory);

        if (entries == null || entries.size() != 2) {
            return;
        }

        // The playlist is fetched asynchronously, and MediaService$PlayLoadListener receives the
        // result together with the auto flag.
        new AudioListRequester().requestPlayList(entries.get(0), entries.get(1), new MediaService$PlayLoadListener(this, auto));
    }

    private void registerMediaButtonEventReceiver() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "registerMediaButtonEventReceiver", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Uses the legacy AudioManager registration; any exception is printed and ignored. It runs
        // in onCreate and again on every startPlayback.
        if (audioManager != null) {
            ComponentName componentName = new ComponentName(this.getPackageName(),
                    MediaButtonIntentReceiver.class.getName());
            try {
                audioManager.registerMediaButtonEventReceiver(componentName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseServiceUiAndStop() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "releaseServiceUiAndStop", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // This method does nothing while audio is playing or while playback waits to resume after
        // a transient focus loss.
        if (isPlaying() || resumeOnFocus) {
            return;
        }

        Logger.d(TAG, "Nothing is playing anymore, releasing notification");
        // Clears any pending releaseUiTask before tearing down, so it cannot fire after the
        // notification is gone.
        mainHandler.removeCallbacks(releaseUiTask);
        cancelNotification();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
        pauseAudioEffectControl();
        // The platform stops the service only if startId is still the latest start id it
        // delivered; a newer start request keeps it running.
        stopSelf(startId);
    }

    /**
     * Runnable built from MediaService$ProgressTicker; releaseServiceUiAndStop removes it from
     * mainHandler.
     */
    public Runnable releaseUiTask = new MediaService$ProgressTicker(this);

    private void acquireWakeLock() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "acquireWakeLock",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        Logger.d(TAG, "正在申请电源锁");
    }

    private void releaseWakeLock() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "releaseWakeLock",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        Logger.d(TAG, "正在释放电源锁");
    }

    private void addToPlayList(final List<MusicTrack> list, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{list, position},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "addToPlayList", "V",
                "Ljava/util/List;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        // With position 9 on a five-track queue, the insert point is clamped to 5, which appends;
        // a negative position clears the queue and inserts at 0.
        final int addlen = list.size();

        if (position < 0) {
            queue.clear();
            position = 0;
        }

        queue.ensureCapacity(queue.size() + addlen);
        if (position > queue.size()) {
            position = queue.size();
        }

        queue.addAll(position, list);
    }

    /**
     * The same listener instance is used to request and to abandon focus, which lets
     * abandonAudioFocus match the earlier request.
     */
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new MediaService$AudioFocusListener(this);

    private boolean requestAudioFocus() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "requestAudioFocus",
                "Z", "")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Without an AudioManager the status stays 0, which is not AUDIOFOCUS_REQUEST_GRANTED, so
        // startPlayback will not start.
        final int status = audioManager != null ? audioManager
                .requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) : 0;

        return (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
    }

    // 播放列表cache
    private void cachePlayList(PlayModel model) {
        if (MagiRain.interceptMethod(this, new Object[]{model},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "cachePlayList", "V",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Nothing is saved without both ids. The album id is the current track's title field, so
        // an empty queue also skips saving.
        if (model == null || TextUtils.isEmpty(getPlaylistId()) || TextUtils
                .isEmpty(getAlbumId())) {
            return;
        }

        // The value pairs playlist id and album id and is later split again by decodeHistory in
        // readCache.
        final String content = AudioListPresenterContract.encodeHistory(getPlaylistId(), getAlbumId());

        PrefsStore.getInstance(AccountManager.getInstance().getContextProvider().getContext())
                .saveString("wenku_voice_play_history_value", content);
    }

    private void cancelNotification() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "cancelNotification",
                "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }

        // stopForeground(true) leaves the foreground state and removes its notification before the
        // helper cancels its own.
        stopForeground(true);
        NotificationHelper.getInstance(this).cancel();
    }

    /**
     * Built from MediaService$MediaReceiver, registered in onCreate with the voice-command filter
     * and unregistered in onDestroy.
     */
    public BroadcastReceiver commandReceiver = new MediaService$MediaReceiver(this);

    /**
     * Counted up through incrementPlayedDuration and reset to 0 on every
     * sendStatTrackPlayDuration; a nonzero value also decides whether a resume point is stored.
     */
    public long playedDuration = 0;

    /**
     * The message codes FOCUSCHANGE, FADEDOWN and FADEUP are handled by MusicPlayerHandler.
     */
    private static final int FOCUSCHANGE = 5;

    private static final int FADEDOWN = 6;

    private static final int FADEUP = 7;

    /**
     * openPlayer clears it before every open.
     */
    public boolean resetPending = false;

    /**
     * Shut down in onDestroy.
     */
    public PlaybackExecutor executor = new PlaybackExecutor(1, 2, 10,
            TimeUnit.SECONDS, 50, new NamedThreadFactory("MediaService internal Processor"));

    public void clearQueue() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "clearQueue", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Same effect as clearPlayData.
        this.clearPlayData();
    }

    public void sendStatTrackPlayDuration(boolean fake, boolean force) {
        if (MagiRain.interceptMethod(this, new Object[]{fake, force},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "sendStatTrackPlayDuration", "V", "ZZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The end point is taken in whole seconds from PlaybackUtils; 95,400 ms gives 95.
        long realEndTime = PlaybackUtils.getCurrentPosition() / 1000;
        if (force) {
            try {
                MusicTrack track = getCurrentTrack();
                if (track != null) {
                    // When forced, the end point becomes the track's fileSize, the field
                    // duration() multiplies by 1000, which marks the track as played to its end.
                    realEndTime = track.fileSize;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reported for every stop, seek, next and previous, since each of those calls this method
        // first.
        BookSessionManager.sendPlayDuration(this, getPlaylistId(), getAlbumId(), realEndTime,
                playedDuration, fake);
        if (playedDuration > 0) {
            try {
                MusicTrack track = getCurrentTrack();
                if (track != null) {
                    // Stores the end point as the resume point in dateAdded, which
                    // openCurrentAndMaybeNext later seeks to as dateAdded * 1000. An end of 95
                    // resumes at 95,000 ms.
                    track.dateAdded = realEndTime;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The counter resets after every report, so each report covers only the time since the
        // last stop or seek.
        playedDuration = 0;

    }

    public void setIsFavorite(String trackId, boolean bIsFavorite) throws RemoteException {
        if (MagiRain.interceptMethod(this, new Object[]{trackId, Boolean.valueOf(bIsFavorite)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setIsFavorite", "V",
                "Ljava/lang/String;Z")) {
            MagiRain.doElseIfBody();
        }
    }

    public void delayShutdown(int time) {
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(time)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "delayShutdown", "V",
                "I")) {
            MagiRain.doElseIfBody();
            return;
        }
        final Intent intent = new Intent("com.baidu.chengpian.voice.pause");
        PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void setIsSubscribe(String albumId, boolean isSubscr) throws RemoteException {
        if (MagiRain.interceptMethod(this, new Object[]{albumId, Boolean.valueOf(isSubscr)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setIsSubscribe", "V",
                "Ljava/lang/String;Z")) {
            MagiRain.doElseIfBody();
        }
    }

    public long duration() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "duration", "J", "")) {
            return ((Long) MagiRain.doReturnElseIfBody()).longValue();
        }
        // The player's own duration wins once positive. Before that, a fileSize of 300 gives
        // 300,000 ms, and with no current track the result is -1.
        if (player.duration() > 0) {
            return player.duration();
        }
        MusicTrack currentTrack = this.getCurrentTrack();
        if (null != currentTrack) {
            return currentTrack.fileSize * 1000L;
        }
        return -1;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public boolean setPlaybackSpeed(float speed) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(speed)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setPlaybackSpeed",
                "Z", "F")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Only speeds from 1.0 to 2.0 inclusive reach the player; 0.75 returns false and leaves
        // the speed unchanged.
        if (speed < 1.0f || speed > 2.0f) {
            return false;
        } else {
            return player.setPlaybackSpeed(speed);
        }
    }

    public String getAlbumCoverUrl() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getAlbumCoverUrl",
                "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // Returns "" until a model has been opened.
        if (playModel != null) {
            return playModel.coverUrl;
        }
        return "";
    }

    public void setQueuePosition(int position, boolean auto) {
        if (MagiRain.interceptMethod(this, new Object[]{position, auto},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setQueuePosition", "V",
                "IZ")) {
            MagiRain.doElseIfBody();
            return;
        }
        synchronized (this) {
            // Asking with auto for the current index does not reload; start2 resumes or reopens as
            // needed.
            if (queuePosition == position && auto) {
                start2();
                return;
            }

            // Event 3 is reported for the outgoing track with its position in seconds before the
            // index changes.
            BookSessionManager
                    .sendPlayEvent(this, 3,
                            getAlbumId(), (int) (position() / 1000),
                            getCurrentTrack(), false);
            this.queuePosition = position;
            // auto becomes the force flag, so without it the new track is only positioned at its
            // resume point and is not loaded or started.
            openCurrentAndMaybeNext(auto);
        }
    }

    public String getAlbumId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getAlbumId",
                "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // Reads the current track's title field, the same field getTrackId returns; "" when no
        // track is current.
        MusicTrack track = getCurrentTrack();
        if (track != null && track.title != null) {
            return track.title;
        }
        return "";
    }

    public void setServiceCallback(MediaServiceCallback srvCallback) {
        if (MagiRain.interceptMethod(this, new Object[]{srvCallback},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "setServiceCallback", "V",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MediaServiceCallback;")) {
            MagiRain.doElseIfBody();
            return;
        }
        this.serviceCallback = srvCallback;
    }


    // 加载图片缓存
    class ArtworkCache {

        /**
         * Bitmap and the key it was loaded for; updateMediaSession reuses the bitmap only when the
         * key matches the current track.
         */
        public Bitmap artwork;
        public String artworkUrl;

        /**
         * Constructor for aCache entry.
         */
        public ArtworkCache(Bitmap image, String url) {
            artwork = image;
            artworkUrl = url;
        }
    }

    /**
     * Starts empty, so the first metadata update for any track goes through getArtworkOnline.
     */
    public ArtworkCache artworkCache = new ArtworkCache(null, null);

    public Bitmap getArtworkOnline(String url) {
        if (MagiRain.interceptMethod(this, new Object[]{url},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getArtworkOnline",
                "Landroid/graphics/Bitmap;", "Ljava/lang/String;")) {
            return (Bitmap) MagiRain.doReturnElseIfBody();
        }

        if (null != url) {
            try {
                Uri.parse(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }


    public MusicTrack getCurrentTrack() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getCurrentTrack",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;", "")) {
            return (MusicTrack) MagiRain.doReturnElseIfBody();
        }
        // Returns null for an empty queue or an index outside it, through getTrack's bounds check.
        return getTrack(queuePosition);
    }

    /**
     * Sets the volume on the player.
     *
     * @param vol Left and right volume scalar.
     */
    public void setVolume(float vol) {
        if (MagiRain.interceptMethod(this, new Object[]{Float.valueOf(vol)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "setVolume", "V",
                "F")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Affects the player only; the fade handler later overwrites the level when it runs.
        player.setVolume(vol);
    }

    public int getMediaSessionId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getMediaSessionId",
                "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // This is the player's audio session id, not a MediaSessionCompat id; the audio-effect
        // broadcasts send it.
        synchronized (this) {
            return player.getAudioSessionId();
        }
    }

    public void start2() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "start", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Without a model nothing happens, even if tracks remain queued.
        if (playModel == null || queue == null) {
            return;
        }

        // An idle or stopped player needs a full reopen with force to load the data source; a
        // paused one only resumes.
        if (player.isIdle() || player.isStopped()) {
            openCurrentAndMaybeNext(true);
        } else {
            play();
        }
    }

    public PlayModel getPlayModel() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getPlayModel",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/PlayModel;", "")) {
            return (PlayModel) MagiRain.doReturnElseIfBody();
        }
        return playModel;
    }

    public void stop() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "stop", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Statistics are flushed before the player stops, while the player still holds the
        // position being reported.
        sendStatTrackPlayDuration(false, false);
        if (player != null) {
            player.stop();
        }
        // Code 64 publishes the new state; updateMediaSession maps a stopped player to paused.
        notifyChange(64);
    }

    public float getPlaySpeed() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getPlaySpeed",
                "F", "")) {
            return ((Float) MagiRain.doReturnElseIfBody()).floatValue();
        }
        return player.getPlaySpeed();
    }

    public void stopService() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "stopService", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // After stop() nothing is playing, so releaseServiceUiAndStop goes ahead unless
        // resumeOnFocus is set.
        stop();
        releaseServiceUiAndStop();
    }

    public String getPlaylistId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getPlaylistId",
                "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        // Returns "" while no model is loaded, which also makes cachePlayList skip saving.
        if (playModel != null) {
            return playModel.getPlaylistId();
        }
        return "";
    }

    public int getPlaylistType() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getPlaylistType",
                "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Returns -1 while no model is loaded.
        if (playModel != null) {
            return playModel.getPlayType();
        }
        return -1;
    }

    /**
     * Returns the current playback queue.
     */

    public List<MusicTrack> getQueue() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getQueue",
                "Ljava/util/List;", "")) {
            return (List) MagiRain.doReturnElseIfBody();
        }
        // Returns a copy taken under the service lock, so callers may keep or change it without
        // affecting playback.
        if (queue == null) {
            return null;
        }
        synchronized (this) {
            final ArrayList<MusicTrack> trackArray = new ArrayList<MusicTrack>(queue.size());
            trackArray.addAll(queue);
            return trackArray;
        }
    }

    /**
     * Returns the position in the queue
     *
     * @return the position as an int.
     */

    public int getQueuePosition() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getQueuePosition",
                "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        synchronized (this) {
            return queuePosition;
        }
    }

    /**
     * Returns the length of the queue
     *
     * @return the length of the queue as an int.
     */

    public int getQueueSize() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getQueueSize", "I",
                "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        synchronized (this) {
            // Read under the service lock, matching the writers in openInternal.
            return queue.size();
        }
    }

    /**
     * Get the second position of currently playing track
     *
     * @return second position
     */

    public int getSecondPosition() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getSecondPosition",
                "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Read straight from the player.
        return player.getSecondPosition();
    }

    /**
     * Get the music track at the given position
     *
     * @param position Position of the track to get
     * @return The music track at position
     */

    public MusicTrack getTrack(int position) {
        MusicTrack gettrack;
        // The whole lookup, interception included, runs under the service lock; positions below 0
        // or at or past the size give null.
        synchronized (this) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)},
                    "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getTrack",
                    "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;", "I")) {
                gettrack = (MusicTrack) MagiRain.doReturnElseIfBody();
            } else if (position >= 0 && position < this.queue.size()) {
                return this.queue.get(position);
            } else {
                return null;
            }
        }
        return gettrack;
    }

    public String getTrackId() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getTrackId",
                "Ljava/lang/String;", "")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        MusicTrack currentTrack = this.getCurrentTrack();
        if (currentTrack != null) {
            // Same field as getAlbumId; "" when no track is current.
            return currentTrack.title;
        }
        return "";
    }

    /**
     * Gets the current volume.
     */

    public float getVolume() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "getVolume", "F", "")) {
            return ((Float) MagiRain.doReturnElseIfBody()).floatValue();
        }
        // Returns the player's volume, which may be a fade level set by MusicPlayerHandler.
        return player.getVolume();
    }

    public int gotoNext() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "gotoNext", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Nothing advances until a model exists.
        if (playModel == null) {
            return -1;
        }
        Logger.d(TAG, "Going to next track");
        synchronized (this) {
            // The outgoing track's statistics are sent even if the move below is refused.
            sendStatTrackPlayDuration(false, false);
            // With four tracks at index 3 the next index is 4, which is not below 4, so -1 is
            // returned and nothing changes. An index already at or past the size restarts at 0.
            final int position = queuePosition < queue.size() ? queuePosition + 1 : 0;
            if (position >= queue.size()) {
                return -1;
            }
            MusicTrack nextTrack = getTrack(position);
            // A next track that fails the purchase check shows a toast and returns -1, leaving the
            // index and the stopped state unchanged.
            if (!canPlayTrack(nextTrack, true)) {
                return -1;
            }

            queuePosition = position;
            openCurrentAndMaybeNext(true);
            if (serviceCallback != null) {
                try {
                    // Called after the index has moved and the track has been opened, with
                    // nextTrack as the first argument.
                    serviceCallback.onTrackChanged(nextTrack, getCurrentTrack());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // Returns the new index on success.
            return queuePosition;
        }
    }

    public int gotoNextAndSaveHistory() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "gotoNextAndSaveHistory", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // statistical
        BookSessionManager.sendPlayEvent(this,
                5, getAlbumId(),
                (int) (position() / 1000), getCurrentTrack(), false);

        return gotoNext();
    }

    public boolean hasNext() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "hasNext", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // At index 2 of a three-track queue, 2 < 2 is false, so there is no next track.
        return getQueuePosition() < getQueueSize() - 1;
    }

    //下一首是否支持付费
    public boolean hasNextPay() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "hasNextPay", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }

        // True only when a next track exists and either it has sampleRate 1 or the model's
        // audioPayStatus is 1, the same rule canPlayTrack applies.
        boolean result = this.hasNext();
        int position = getQueuePosition() + 1;

        boolean inQueue = position <= getQueueSize() - 1;
        MusicTrack nextTrack = null;
        if (inQueue) {
            nextTrack = queue.get(position);
        }
        if (inQueue && null != nextTrack && null != playModel
                && (nextTrack.sampleRate == 1 || playModel.audioPayStatus == 1) && result) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if there is a previous track
     */
    public boolean hasPre() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "hasPre", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }

        return getQueuePosition() > 0;
    }

    //是否存在已支持的上一首
    public boolean hasPrePay() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "hasPrePay", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Mirrors hasNextPay for the track before the current one, using the same sampleRate and
        // audioPayStatus rule.
        boolean result = this.hasPre();

        int position = getQueuePosition() - 1;
        boolean inQueue = position >= 0;
        MusicTrack track = null;
        if (inQueue) {
            track = queue.get(position);
        }

        if (inQueue && null != track && null != playModel
                && (track.sampleRate == 1 || playModel.audioPayStatus == 1) && result) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True if player is in playing status
     *
     * @return 在播放则返回true
     */

    public boolean isPlaying() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "isPlaying", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // player is set to null in onDestroy, and this check makes isPlaying return false after
        // that.
        if (player == null) {
            return false;
        }
        return player.isPlaying();
    }

    public boolean isPrepared() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "isPrepared", "Z", "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        // Asks the player directly.
        return player.isPrepared();
    }

    public void pause() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "pause", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Event 7 is reported with the position in seconds before pausing.
        BookSessionManager.sendPlayEvent(this, 7,
                getAlbumId(), (int) (position() / 1000),
                getCurrentTrack(), false);

        pauseNoUpdateHistory();
    }

    public void pauseNoUpdateHistory() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "pauseNoUpdateHistory", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Pauses without any play event; code 64 still updates the session.
        Logger.d(TAG, "Pausing playback");
        player.pause();
        notifyChange(64);
    }

    /**
     * Resumes or starts playback.
     */

    public void play() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "play", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        startPlayback(false);
    }

    public void startPlayback(boolean resync) {
        if (MagiRain.interceptMethod(this, new Object[]{resync},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "play", "V", "Z")) {
            MagiRain.doElseIfBody();
            return;
        }

        // A plain play cancels a running PlaybackTimer; resync callers keep the timer.
        if (!resync) {
            if (PlaybackTimer.getRemainingTime() > 0) {
                PlaybackTimer.cancel();
            }
        }

        // Without audio focus the method returns before any of the later steps, so the player
        // stays as it was.
        final boolean status = requestAudioFocus();

        Logger.d(TAG, "Starting playback: audio focus request focus = " + status);

        if (!status) {
            return;
        }

        // Re-registers media buttons and reactivates the session on every start, since
        // releaseServiceUiAndStop may have deactivated them.
        registerMediaButtonEventReceiver();

        openAudioEffectControl();

        PlayerStatus.setPlaying(true);

        // The player starts first, then code 64 publishes the state, and Event 48 is broadcast
        // through EventDispatcher.
        player.start();
        notifyChange(64);
        Event event = new Event(48, null);
        EventDispatcher.getInstance().sendEvent(event);
    }

    public long position() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "position", "J", "")) {
            return ((Long) MagiRain.doReturnElseIfBody()).longValue();
        }
        // Position in milliseconds, as the callers that divide it by 1000 for seconds expect.
        return player.position();
    }

    @Override
    public IBinder onBind(Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onBind",
                "Landroid/os/IBinder;", "Landroid/content/Intent;")) {
            return (IBinder) MagiRain.doReturnElseIfBody();
        }
        // Every bind gets the same binder.
        Logger.d(TAG, "Service bind, intent = " + intent);
        return binder;
    }

    @Override
    public void onCreate() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onCreate", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onCreate();

        NotificationHelper.getInstance(this);

        // The background-priority thread must run before its looper is taken for playerHandler.
        handlerThread = new HandlerThread("MusicPlayerHandler",
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        playerHandler = new MusicPlayerHandler(this, handlerThread.getLooper());

        // Created in onCreate, which runs on the main thread, so runMainThread posts to the main
        // looper.
        mainHandler = new Handler();

        // Initialize the audio manager and register any headset controls for media playback
        try {
            // A failure here leaves audioManager null. requestAudioFocus then never grants focus,
            // so playback cannot start.
            audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            registerMediaButtonEventReceiver();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The session is set up before the player exists; updateMediaSession only runs later, from
        // notifyChange.
        setUpMediaSession();

        // Initialize the media player

        player = new MultiPlayer(this);
        // The player callback is attached before any track can be opened.
        initPlayerCallback(player);

        // Initialize the intent filter and each action
        final IntentFilter filter = new IntentFilter();
        // These actions reach handleCommandIntent through commandReceiver; the "play" command has
        // no action of its own here.
        filter.addAction("com.baidu.chengpian.voice.musicservicecommand");
        filter.addAction("com.baidu.chengpian.voice.togglepause");
        filter.addAction("com.baidu.chengpian.voice.pause");
        filter.addAction("com.baidu.chengpian.voice.stop");
        filter.addAction("com.baidu.chengpian.voice.next");
        filter.addAction("com.baidu.chengpian.voice.previous");
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction("com.baidu.chengpian.voice.lock");
        // Attach the broadcast listener

        try {
            // A registration failure is swallowed, and the service then gets no broadcast
            // commands.
            registerReceiver(commandReceiver, filter);
        } catch (Throwable e) {

        }

        acquireWakeLock();
        BookSessionManager.init(this);

        // Restores the last saved playlist without auto, through readCache.
        readCache(false, this);
    }

    @Override
    public void onDestroy() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onDestroy", "V", "")) {
            MagiRain.doElseIfBody();
            return;
        }
        Logger.d(TAG, "Destroying service");
        // Teardown order: close effects and session, cancel the notification, save the history,
        // stop the handler thread, release the player, abandon focus, unregister the receiver,
        // shut down the executor.
        super.onDestroy();
        // release player...etc
        closeAudioEffectControl();
        cancelNotification();
        // History is saved without the empty-id check that cachePlayList makes.
        if (playModel != null) {
            final String content = AudioListPresenterContract.encodeHistory(getPlaylistId(), getAlbumId());
            PrefsStore.getInstance(AccountManager.getInstance().getContextProvider().getContext())
                    .saveString("wenku_voice_play_history_value", content);
        }

        // Pending focus and fade messages are removed before the thread quits, so none can reach
        // the released player.
        playerHandler.removeCallbacksAndMessages(null);

        // quitSafely still lets messages that are already due run before the looper stops.
        handlerThread.quitSafely();

        player.release();
        // Nulling the player makes isPlaying false; most other accessors use player without a null
        // check.
        player = null;

        if (audioManager != null) {
            // Uses the same listener that requestAudioFocus registered.
            audioManager.abandonAudioFocus(audioFocusListener);
        }

        try {
            // A failure to unregister is ignored.
            unregisterReceiver(commandReceiver);
        } catch (Throwable e) {

        }

        executor.shutdown();

        releaseWakeLock();
    }

    @Override
    public void onRebind(Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onRebind", "V",
                "Landroid/content/Intent;")) {
            MagiRain.doElseIfBody();
        }
    }

    /**
     * Called when the service is started.
     */

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (MagiRain.interceptMethod(this, new Object[]{intent, Integer.valueOf(flags), Integer.valueOf(startId)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onStartCommand", "I",
                "Landroid/content/Intent;II")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }

        Logger.d(TAG, "Got new intent " + intent + ", startId = " + startId);
        // Kept for stopSelf in releaseServiceUiAndStop.
        this.startId = startId;

        if (intent != null) {
            handleCommandIntent(intent);

            // Intents started through WakefulBroadcastReceiver carry this extra; completing them
            // releases the wake lock that the receiver took.
            if (intent.getBooleanExtra("frommediabutton", false)) {
                WakefulBroadcastReceiver.completeWakefulIntent(intent);
            }
        }

        // START_NOT_STICKY: the system does not recreate the service with a null intent after
        // killing it.
        return START_NOT_STICKY;
    }

    /**
     * Service stop logic is handled here.
     */

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (MagiRain.interceptMethod(this, new Object[]{rootIntent},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onTaskRemoved", "V",
                "Landroid/content/Intent;")) {
            MagiRain.doElseIfBody();
            return;
        }
        super.onTaskRemoved(rootIntent);
        // Removing the task stops playback first, so the service shuts down even while audio was
        // playing.
        stopService();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (MagiRain.interceptMethod(this, new Object[]{intent},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "onUnbind", "Z",
                "Landroid/content/Intent;")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }
        Logger.d(TAG, "Service unbind ");
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    public int prev() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "prev", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // Nothing moves back until a model exists.
        if (playModel == null) {
            return -1;
        }
        synchronized (this) {
            // The outgoing track's statistics are sent first, even if the move is refused.
            sendStatTrackPlayDuration(false, false);
            final int currentPosition = queuePosition;
            // At index 0 the target becomes -1, which falls into the toast branch; index 3 gives
            // 2.
            final int position = currentPosition > -1 ? currentPosition - 1 : 0;
            // Event 6 is reported before the checks, so it is sent even when no previous track
            // exists.
            BookSessionManager.sendPlayEvent(this, 6,
                    getAlbumId(), (int) (position() / 1000),
                    getCurrentTrack(), false);
            if (position >= 0) {
                MusicTrack preTrack = getTrack(position);
                // A previous track that fails the purchase check shows a toast and returns -1,
                // leaving the index unchanged.
                if (!canPlayTrack(preTrack, true)) {
                    return -1;
                }
                queuePosition = position;
                openCurrentAndMaybeNext(true);
                return queuePosition;
            } else {
                WenkuToast.showLong(getApplicationContext(), R.string.nc_tips_no_pre_audio);
                return -1;
            }
        }

    }

    public void runMainThread(Runnable runnable) {
        if (MagiRain.interceptMethod(this, new Object[]{runnable},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "runMainThread", "V",
                "Ljava/lang/Runnable;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Used by MusicPlayerHandler to run player work on the main thread.
        mainHandler.post(runnable);
    }

    public void runMainThreadDelay(Runnable runnable, long delay) {
        if (MagiRain.interceptMethod(this, new Object[]{runnable, Long.valueOf(delay)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "runMainThreadDelay", "V", "Ljava/lang/Runnable;J")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The delay is in milliseconds; the focus handler uses it to delay a restart.
        mainHandler.postDelayed(runnable, delay);
    }

    public boolean canPlayCurrentTrack() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "checkPalyable", "Z",
                "")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }

        MusicTrack track = getCurrentTrack();
        // A missing track counts as playable; otherwise sampleRate 1 or model audioPayStatus 1 is
        // required.
        return track == null || track.sampleRate == 1 || playModel.audioPayStatus == 1;
    }

    /**
     * Seek to the requested offset.
     *
     * @param offset The offset to seek to.
     */

    public long seek(long offset) {
        if (MagiRain.interceptMethod(this, new Object[]{offset},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "seek", "J", "J")) {
            return ((Long) MagiRain.doReturnElseIfBody()).longValue();
        }
        Logger.d(TAG, "Service seek position=" + offset);
        // Every seek flushes play-duration statistics first, which also stores a resume point when
        // playedDuration is nonzero.
        sendStatTrackPlayDuration(false, false);
        return player.seek((int) offset);
    }

    public boolean canPlayTrack(MusicTrack track, boolean showToast) {
        if (MagiRain.interceptMethod(this, new Object[]{track, Boolean.valueOf(showToast)},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "checkPalyable", "Z",
                "Lcom/baidu/chengpian/newcontentmodule/player/service/MusicTrack;Z")) {
            return ((Boolean) MagiRain.doReturnElseIfBody()).booleanValue();
        }

        // A null track passes. A track fails only when its sampleRate is not 1 and the model's
        // audioPayStatus is not 1, and the toast appears only when showToast is set.
        if (track != null && track.sampleRate != 1 && playModel.audioPayStatus != 1) {
            // 提示用户先购买
            if (showToast) {
                WenkuToast.showLong(getApplicationContext(), R.string.nc_tips_audio_didnot_buy);
            }
            return false;
        }
        return true;
    }

    /**
     * Seeks to the given position.
     *
     * @param pos pos in milli seconds
     */

    public long seekAndUpdateHistory(long pos) {
        if (MagiRain.interceptMethod(this, new Object[]{pos},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService",
                "seekAndUpdateHistory", "J", "J")) {
            return ((Long) MagiRain.doReturnElseIfBody()).longValue();
        }

        // Same as seek; the resume point is stored by the statistics flush inside seek.
        return seek(pos);
    }

    public void clearPlayData() {
        if (MagiRain.interceptMethod(this, new Object[0],
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "clearPlayData", "V",
                "")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The model is kept. start2 then opens index 0 of an empty queue, gets null from getTrack
        // and ends with gotoNext returning -1.
        stop();
        queue.clear();
        queuePosition = 0;
    }

    /**
     * Seeks relative to the current position.
     *
     * @param delta The amount to seek by, in milliseconds.
     */

    public void seekRelative(long delta) {
        if (MagiRain.interceptMethod(this, new Object[]{delta},
                "com/baidu/chengpian/newcontentmodule/player/service/MediaService", "seekRelative", "V",
                "J")) {
            MagiRain.doElseIfBody();
            return;
        }
        synchronized (this) {
            // Position 59,000 with delta 15,000 and duration 60,000 gives 74,000, which is clamped
            // to 58,000; a negative sum becomes 0.
            final long newpos = this.position() + delta;
            long duration = this.duration();

            long pos = newpos;
            if (pos < 0) {
                pos = 0;
            } else if (pos >= duration) {
                pos = duration - 2000;
            }

            this.seek(pos);
        }
    }

    /**
     * These static accessors let companion classes such as the listeners and tasks read and change
     * the service's fields and call its private methods.
     */
    static Handler getMainHandler(MediaService service) {
        return service.mainHandler;
    }

    static MusicPlayerHandler getPlayerHandler(MediaService service) {
        return service.playerHandler;
    }

    static Runnable getUpdateRunnable(MediaService service) {
        return service.releaseUiTask;
    }

    static MediaServiceCallback getServiceCallback(MediaService service) {
        return service.serviceCallback;
    }

    static int getQueueIndex(MediaService service) {
        return service.queuePosition;
    }

    static ArrayList<MusicTrack> getQueueList(MediaService service) {
        return service.queue;
    }

    static int getCounter(MediaService service) {
        return service.counter;
    }

    static void setCounter(MediaService service, int counter) {
        service.counter = counter;
    }

    static void incrementCounter(MediaService service) {
        service.counter++;
    }

    static long getPlayedDuration(MediaService service) {
        return service.playedDuration;
    }

    static void incrementPlayedDuration(MediaService service) {
        service.playedDuration++;
    }

    static void notifyChangeFor(MediaService service, int what) {
        service.notifyChange(what);
    }

    static void updateNotificationFor(MediaService service) {
        service.updateNotification();
    }

    static void cancelNotificationFor(MediaService service) {
        service.cancelNotification();
    }

    static void dispatchCommandIntent(MediaService service, Intent intent) {
        service.handleCommandIntent(intent);
    }

    static void openPlayModel(MediaService service, PlayModel model, boolean addToHistory, boolean auto) {
        service.openInternal(model, addToHistory, auto);
    }

    /**
     * Runs on handlerThread's looper and, under the service lock, processes FOCUSCHANGE messages
     * and the FADEUP and FADEDOWN volume ramps.
     */
    public static final class MusicPlayerHandler extends Handler {

        /**
         * Current fade level from 0.0 to 1.0; each fade step sends it to the player.
         */
        public float fadeVolume = 1.0f;

        /**
         * Position in milliseconds saved when focus is ducked; it is used to seek back a little
         * when focus returns, and 0 means nothing is saved.
         */
        public int savedPosition = 0;

        public long lastSeekTime = 0;

        public MediaService service;

        /**
         * Constructor of <code>MusicPlayerHandler</code>
         *
         * @param service The service to use.
         * @param looper The thread to run on.
         */

        static MediaService getService(MusicPlayerHandler handler) {
            return handler.service;
        }

        /**
         * Messages run on the given looper, which is handlerThread's background looper in
         * onCreate.
         */
        public MusicPlayerHandler(final MediaService service, final Looper looper) {
            super(looper);
            this.service = service;
        }

        /**
         * {@inheritDoc}
         */

        @Override
        public void handleMessage(final Message msg) {
            if (MagiRain.interceptMethod(this, new Object[]{msg},
                    "com/baidu/chengpian/newcontentmodule/player/service/MediaService$MusicPlayerHandler",
                    "handleMessage", "V", "Landroid/os/Message;")) {
                MagiRain.doElseIfBody();
                return;
            }

            // Logs and drops the message when no service is attached.
            if (service == null) {
                Logger.error(TAG, "MusicPlayerHandler mService is null");
                return;
            }
            // Takes the same monitor as the service's synchronized methods, so fades and focus
            // handling cannot interleave with queue changes.
            synchronized (service) {
                switch (msg.what) {

                    case FADEUP:
                        // Rises by 0.05 every 10 ms and is pinned at 1.0 at the end, so a full
                        // ramp from 0 takes about 20 steps, roughly 200 ms.
                        fadeVolume += .05f;
                        if (fadeVolume < 1.0f) {
                            sendEmptyMessageDelayed(FADEUP, 10);
                        } else {
                            fadeVolume = 1.0f;
                        }
                        service.player.setVolume(fadeVolume);
                        break;

                    case FADEDOWN:
                        // Falls by 0.05 every 10 ms until at or below 0.1, then snaps to silence.
                        fadeVolume -= .05f;
                        if (fadeVolume > .1f) {
                            sendEmptyMessageDelayed(FADEDOWN, 10);
                        } else {
                            fadeVolume = .0f;
                        }
                        service.player.setVolume(fadeVolume);
                        break;

                    case FOCUSCHANGE:
                        Logger.d(TAG, "Received audio focus change event " + msg.arg1);
                        switch (msg.arg1) {
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                // Ducking starts a fade down rather than a pause, cancels any fade
                                // in progress and remembers the position and time for the later
                                // seek back.
                                if (service.isPlaying()) {
                                    removeMessages(FADEDOWN);
                                    removeMessages(FADEUP);
                                    sendEmptyMessage(FADEDOWN);
                                    savedPosition = (int) service.position();
                                    lastSeekTime = System.currentTimeMillis();
                                }
                                break;
                            case AudioManager.AUDIOFOCUS_LOSS:
                            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                if (service.isPlaying()) {
                                    // Only a transient loss marks playback for resuming; the
                                    // main-thread task is posted only while playing.
                                    service.resumeOnFocus = (msg.arg1
                                            == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                                    service.runMainThread(new MediaService$MusicPlayerHandlerTask(this));
                                }
                                break;
                            case AudioManager.AUDIOFOCUS_GAIN:
                                if (!service.isPlaying() && service.resumeOnFocus) {
                                    // Playback is resumed after a transient loss. One device model
                                    // string on API 23 waits 3,000 ms, all others 0, and the
                                    // fade-up starts with the same delay as the restart.
                                    final long fadeUpDelay =
                                            Build.MODEL.equals("Nexus 6") && Build.VERSION.SDK_INT
                                                    == Build.VERSION_CODES.M ? 3 * 1000 : 0;
                                    service.runMainThreadDelay(new PlayerStartTask(this),
                                            fadeUpDelay);
                                    removeMessages(FADEDOWN);
                                    removeMessages(FADEUP);
                                    sendEmptyMessageDelayed(FADEUP, fadeUpDelay);
                                } else {
                                    // After a duck the player seeks back slightly: a saved 30,000
                                    // ms becomes 29,800 when more than a second has passed since
                                    // the last seek, else 29,950. Saved positions of 1,000 ms or
                                    // less are ignored.
                                    if (savedPosition > 1000) {
                                        final long currentTime = System.currentTimeMillis();
                                        if (currentTime - lastSeekTime > 1000) {
                                            lastSeekTime = currentTime;
                                            service.seek(savedPosition - 200);
                                        } else {
                                            service.seek(savedPosition - 50);
                                        }
                                        savedPosition = 0;
                                    }
                                    removeMessages(FADEDOWN);
                                    removeMessages(FADEUP);
                                    sendEmptyMessage(FADEUP);
                                }
                                // Any focus gain ends the pending resume, whichever branch ran.
                                service.resumeOnFocus = false;
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
