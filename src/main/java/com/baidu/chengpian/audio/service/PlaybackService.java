/*
 * Android service that exposes the shared MediaPlayManager singleton as a PlayerApi, forwarding
 * its player calls there without keeping playback state of its own. Clients in the same process
 * bind and reach this instance through LocalBinder, while broadcast receivers go through the
 * static startCommand, which acts on the singleton even when no service instance exists. onCreate
 * and onDestroy register and clear this service on the manager, and onStartCommand maps the same
 * action strings onto the instance methods.
 */
package com.baidu.chengpian.audio.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.manager.MediaPlayManager;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;

import java.util.List;

import audio.player.PlayerApi;

public class PlaybackService extends Service implements PlayerApi {

    /**
     * Action strings shared by startCommand and onStartCommand; receivers pass them to
     * startCommand, and the same values can arrive as the action of an Intent that starts this
     * service.
     */
    public static final String ACTION_MEDIA_PLAY_OR_PAUSE = "com.baidu.soundroad.ACTION_MEDIA_PLAY_OR_PAUSE";
    public static final String ACTION_MEDIA_NEXT          = "com.baidu.soundroad.ACTION_MEDIA_NEXT";
    public static final String ACTION_MEDIA_PREVIOUS      = "com.baidu.soundroad.ACTION_MEDIA_PREVIOUS";
    public static final String ACTION_MEDIA_CLOSE         = "com.baidu.soundroad.ACTION_MEDIA_CLOSE";
    public static final String ACTION_QUIT                = "com.baidu.soundroad.ACTION_QUIT";

    /**
     * Created once per service instance and returned from every onBind, so all bound clients share
     * the same binder.
     */
    public IBinder binder = new LocalBinder();


    // Applies the action directly to the shared player; the context is not used.
    public static void startCommand(Context context, String action) {
        try {
            // A null action makes the string switch throw NullPointerException, which the catch
            // below swallows like any other failure from the player.
            switch (action) {
                case ACTION_MEDIA_PLAY_OR_PAUSE:
                    MediaPlayManager.getInstance().playOrPause();
                    break;

                case ACTION_MEDIA_NEXT:
                    MediaPlayManager.getInstance().next();
                    break;

                case ACTION_MEDIA_PREVIOUS:
                    MediaPlayManager.getInstance().playPrevious();
                    break;

                case ACTION_MEDIA_CLOSE:
                    MediaPlayManager.getInstance().close();
                    break;

                // Stops and releases the player like quit(), but being static it cannot call
                // stopSelf, so a running service instance stays alive.
                case ACTION_QUIT:
                    MediaPlayManager.getInstance().stop();
                    MediaPlayManager.getInstance().releasePlayer();
                    break;


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addListener(OnPlayerEventListener listener) {
        MediaPlayManager.getInstance().addListener(listener);
    }

    /**
     * Appends via appendSource; refreshSource and setSource below hand the same sign and list to
     * replaceSource and setSource instead.
     */
    public void addSource(String sign, List<AudioTile> list) {
        MediaPlayManager.getInstance().appendSource(sign, list);
    }

    @Override
    public void close() {
        MediaPlayManager.getInstance().close();
    }

    public AudioTile getAudioByPosition(int position) {
        return MediaPlayManager.getInstance().getAudioAt(position);
    }

    public int getAudioSessionId() {
        return MediaPlayManager.getInstance().getAudioSessionId();
    }

    @Override
    public int getCurrentAudioPosition() {
        return MediaPlayManager.getInstance().getCurrentAudioPosition();
    }

    @Override
    public int getCurrentPosition() {
        return MediaPlayManager.getInstance().getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return MediaPlayManager.getInstance().getDuration();
    }

    public int getMaxVolume() {
        return MediaPlayManager.getInstance().getMaxVolume();
    }

    @Override
    public AudioTile getPlayingAudio() {
        return MediaPlayManager.getInstance().getPlayingAudio();
    }

    public List<AudioTile> getPlayingList() {
        return MediaPlayManager.getInstance().getAudioList();
    }

    public float getRate() {
        return MediaPlayManager.getInstance().getPlaybackSpeed();
    }

    public int getSourceLength() {
        return MediaPlayManager.getInstance().getListSize();
    }

    public float getVolume() {
        return MediaPlayManager.getInstance().getCurrentVolume();
    }

    @Override
    public boolean hasNext() {
        return MediaPlayManager.getInstance().hasNext();
    }

    @Override
    public boolean hasPrev() {
        return MediaPlayManager.getInstance().hasPrev();
    }

    public boolean isIdle() {
        return MediaPlayManager.getInstance().isIdle();
    }

    public boolean isPausing() {
        return MediaPlayManager.getInstance().isPaused();
    }

    @Override
    public boolean isPlaying() {
        return MediaPlayManager.getInstance().isPlaying();
    }

    /**
     * Reports the manager's buffering state under the name isPrepareing; isPausing likewise maps
     * to isPaused.
     */
    public boolean isPrepareing() {
        return MediaPlayManager.getInstance().isBuffering();
    }

    @Override
    public void next() {
        MediaPlayManager.getInstance().next();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the manager a reference to this instance; it is cleared again in onDestroy before
        // the framework tears the service down.
        MediaPlayManager.getInstance().setService(this);
    }

    @Override
    public void onDestroy() {
        MediaPlayManager.getInstance().setService(null);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with no action, and actions not listed below, fall through and do nothing.
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_MEDIA_NEXT:
                    next();
                    break;
                case ACTION_MEDIA_PLAY_OR_PAUSE:
                    playOrPause();
                    break;
                case ACTION_MEDIA_PREVIOUS:
                    prev();
                    break;
                case ACTION_MEDIA_CLOSE:
                    close();
                    break;
                case ACTION_QUIT:
                    quit();
                    break;


            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate this service
        // until something starts or binds it again.
        return START_NOT_STICKY;
    }

    @Override
    public void pause() {
        MediaPlayManager.getInstance().pause();
    }

    @Override
    public void play(int status) {
        MediaPlayManager.getInstance().play(status);
    }

    /**
     * Overload taking a tile, forwarded to playTile; play(int) above passes a status value
     * straight to the manager's play.
     */
    public void play(AudioTile sound) {
        MediaPlayManager.getInstance().playTile(sound);
    }

    @Override
    public void playOrPause() {
        MediaPlayManager.getInstance().playOrPause();
    }

    public void prev() {
        MediaPlayManager.getInstance().playPrevious();
    }

    /**
     * Stops playback, releases the player, then calls stopSelf; while clients are still bound, the
     * service stays alive until they unbind.
     */
    public void quit() {
        MediaPlayManager.getInstance().stop();
        MediaPlayManager.getInstance().releasePlayer();
        stopSelf();
    }

    public void refreshSource(String sign, List<AudioTile> list) {
        MediaPlayManager.getInstance().replaceSource(sign, list);
    }

    @Override
    public void refreshVolume() {
        MediaPlayManager.getInstance().refreshVolume();
    }

    public void release() {
        MediaPlayManager.getInstance().releasePlayer();
    }

    @Override
    public void removeListener(OnPlayerEventListener listener) {
        MediaPlayManager.getInstance().removeListener(listener);
    }

    @Override
    public void seekTo(int time) {
        MediaPlayManager.getInstance().seekTo(time);
    }

    public void setMute(boolean mute) {
        MediaPlayManager.getInstance().setMute(mute);
    }

    @Override
    public boolean setRate(float speed) {
        return MediaPlayManager.getInstance().setRate(speed);
    }

    public void setSource(String sign, List<AudioTile> list) {
        MediaPlayManager.getInstance().setSource(sign, list);
    }

    public void setVolume(float volume) {
        MediaPlayManager.getInstance().setVolume(volume);
    }

    @Override
    public void stop() {
        MediaPlayManager.getInstance().stop();
    }

    /**
     * Plain Binder that hands out this service typed as PlayerApi, so it works only for clients in
     * the same process, and they see just the PlayerApi methods.
     */
    public class LocalBinder extends Binder {
        public PlayerApi getService() {
            return PlaybackService.this;
        }
    }
}
