package com.baidu.chengpian.newcontentmodule.player.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.media.AudioManager;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.baidu.chengpian.newcontentmodule.fragment.PlayQueueFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.util5.PrefsStore;
import common.AudioListPresenterContract;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import java.util.ArrayList;

/** The audio player service, started as PlaybackUtils starts it. */
@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MediaService startService() {
        return Robolectric.buildService(MediaService.class, new Intent(app, MediaService.class))
                .create().startCommand(0, 1).get();
    }

    private static MusicTrack track(String path) {
        MusicTrack track = new MusicTrack();
        track.title = "album-1";
        track.artist = "Chapter " + path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));
        track.albumName = "Tang poems";
        track.filePath = path;
        track.bitrate = 128;
        track.sampleRate = 1;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return track;
    }

    private static PlayModel model(MusicTrack... tracks) {
        PlayModel model = new PlayModel();
        model.setPlaylistId("list-1");
        model.setPlaylist(new ArrayList<>(java.util.Arrays.asList(tracks)));
        return model;
    }

    private void idle(MediaService service) {
        shadowOf(service.handlerThread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void transientFocusLossPausesAndFocusGainResumes() {
        MediaService service = startService();
        service.openPlayer(model(track("http://audio.example/one.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle(service);
        assertFalse(service.isPlaying());
        assertTrue(service.resumeOnFocus);

        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle(service);
        assertTrue(service.isPlaying());
    }

    @Test
    public void reopeningTheSameQueueAtThePlayingTrackKeepsItPlaying() {
        MediaService service = startService();
        service.openPlayer(model(track("http://audio.example/one.mp3"), track("http://audio.example/two.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.isPlaying());

        service.openPlayer(model(track("http://audio.example/one.mp3"), track("http://audio.example/two.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, service.getQueuePosition());
        assertTrue(service.isPlaying());
    }

    @Test
    public void startingPlaybackRefreshesTheOpenPlayQueue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayQueueFragment queue = new PlayQueueFragment();
        queue.show(activity.getSupportFragmentManager(), "playqueueframent");
        shadowOf(Looper.getMainLooper()).idle();
        final boolean[] refreshed = {false};
        queue.listView.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });

        startService().play();

        assertTrue(refreshed[0]);
        queue.dismiss();
    }

    private static Intent command(String command) {
        return new Intent(RuntimeEnvironment.getApplication(), MediaService.class)
                .setAction("com.baidu.chengpian.voice.musicservicecommand")
                .putExtra("command", command);
    }

    @Test
    public void thePlayingTrackIsShownInTheForegroundNotificationUnderItsName() {
        MediaService service = startService();
        service.openPlayer(model(track("http://audio.example/one.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Chapter one", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tang poems", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void commandsPauseAndSkipButAnUnpaidTrackIsRefused() {
        MusicTrack locked = track("http://audio.example/three.mp3");
        locked.sampleRate = 0;
        org.robolectric.android.controller.ServiceController<MediaService> controller =
                Robolectric.buildService(MediaService.class, new Intent(app, MediaService.class)).create();
        MediaService service = controller.get();
        service.openPlayer(model(track("http://audio.example/one.mp3"), track("http://audio.example/two.mp3"), locked), true);
        shadowOf(Looper.getMainLooper()).idle();

        controller.withIntent(command("togglepause")).startCommand(0, 2);
        assertFalse(service.isPlaying());

        controller.withIntent(command("next")).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getQueuePosition());
        assertEquals("Chapter two", service.getCurrentTrack().artist);
        assertTrue(service.isPlaying());

        controller.withIntent(command("next")).startCommand(0, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getQueuePosition());
        assertTrue(service.isPlaying());
    }

    @Test
    public void previousAtTheFirstTrackIsRefusedAndStopRewindsAndTakesDownTheNotification() {
        org.robolectric.android.controller.ServiceController<MediaService> controller =
                Robolectric.buildService(MediaService.class, new Intent(app, MediaService.class)).create();
        MediaService service = controller.get();
        service.openPlayer(model(track("http://audio.example/one.mp3"), track("http://audio.example/two.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();
        service.seek(30000);

        assertEquals(-1, service.prev());
        assertEquals(0, service.getQueuePosition());
        assertTrue(service.isPlaying());

        controller.withIntent(command("stop")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        assertEquals(0, service.position());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(2, service.getQueueSize());
    }

    @Test
    public void anOpenedListIsRememberedAsItsListAndAlbum() {
        MediaService service = startService();
        service.openPlayer(model(track("http://audio.example/one.mp3")), true);
        shadowOf(Looper.getMainLooper()).idle();

        String saved = PrefsStore.getInstance(app).getString("wenku_voice_play_history_value", "");
        assertEquals(java.util.Arrays.asList("list-1", "album-1"), AudioListPresenterContract.decodeHistory(saved));
    }
}
