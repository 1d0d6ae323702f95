package com.baidu.chengpian.newcontentmodule.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.baidu.chengpian.newcontentmodule.R;
import com.baidu.chengpian.newcontentmodule.player.service.MediaService;
import com.baidu.chengpian.newcontentmodule.player.service.MusicTrack;
import com.baidu.chengpian.newcontentmodule.player.service.PlayModel;
import app.config3.ApiConfig;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The audio player screen, opened from the content page's floating player with no extras. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static MusicTrack track(String title, String path) {
        MusicTrack track = new MusicTrack();
        track.title = "album-7";
        track.artist = title;
        track.filePath = path;
        track.bitrate = 128;
        track.sampleRate = 1;
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(90000, 0));
        return track;
    }

    @Test
    public void showsThePlayingTrackAndItsQueuePlaysAndPausesTheTappedRow() {
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaService.class), service.onBind(new Intent(app, MediaService.class)));
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)).setup();
        PlayerActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        PlayModel model = new PlayModel();
        model.setPlaylistId("list-7");
        model.setPlaylist(new ArrayList<>(Arrays.asList(
                track("First chapter", "http://audio.example/1.mp3"),
                track("Second chapter", "http://audio.example/2.mp3"))));
        service.openPlayer(model, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("First chapter", ((TextView) player.findViewById(R.id.tv_title_view)).getText().toString());
        assertEquals(Boolean.TRUE, player.findViewById(R.id.player_play_control).getTag());
        assertTrue(player.findViewById(R.id.player_next_btn).isEnabled());

        player.findViewById(R.id.tv_class_catalog_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment queue = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("playqueueframent");
        ListView list = queue.getDialog().findViewById(R.id.tv_play_queue_list_view);
        assertEquals(2, list.getAdapter().getCount());

        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_left_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, service.getQueuePosition());
        assertTrue(service.isPlaying());
        assertEquals("Second chapter", ((TextView) player.findViewById(R.id.tv_title_view)).getText().toString());

        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_class_catalog_play_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.isPlaying());
        assertEquals(Boolean.FALSE, player.findViewById(R.id.player_play_control).getTag());

        player.findViewById(R.id.iv_player_close).performClick();
        assertTrue(player.isFinishing());
        controller.destroy();
    }

    @Test
    public void aRowOfAnUnpaidQueueWithoutItsLockedTracksPlaysItsOwnTrack() {
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaService.class), service.onBind(new Intent(app, MediaService.class)));
        ActivityController<PlayerActivity> controller =
                Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)).setup();
        PlayerActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        MusicTrack locked = track("Second chapter", "http://audio.example/2.mp3");
        locked.sampleRate = 0;
        PlayModel model = new PlayModel();
        model.setPlaylistId("list-7");
        model.setPlaylist(new ArrayList<>(Arrays.asList(
                track("First chapter", "http://audio.example/1.mp3"), locked,
                track("Third chapter", "http://audio.example/3.mp3"))));
        service.openPlayer(model, true);
        shadowOf(Looper.getMainLooper()).idle();

        player.findViewById(R.id.tv_class_catalog_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment queue = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("playqueueframent");
        ListView list = queue.getDialog().findViewById(R.id.tv_play_queue_list_view);
        assertEquals(2, list.getAdapter().getCount());

        list.getAdapter().getView(1, null, list).findViewById(R.id.ll_left_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, service.getQueuePosition());
        assertTrue(service.isPlaying());
        assertEquals("Third chapter", ((TextView) player.findViewById(R.id.tv_title_view)).getText().toString());
        controller.destroy();
    }

    @Test
    public void newAlbumAndAudioIdsRequestTheAlbumsListAndOpenItAtThatAudio() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            // Only album-7's list is known here (a list kept from an earlier play is not).
            if (!query.contains("courseId=album-7&") && !query.endsWith("courseId=album-7")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            asked.set(exchange.getRequestURI().getPath() + "?" + query);
            byte[] answer = ("{\"status\":{\"code\":0,\"msg\":\"\"},\"data\":{\"audioCount\":2,\"audioList\":["
                    + "{\"videoHstrId\":\"a1\",\"title\":\"Part one\",\"sourceUrl\":\"http://audio.example/p1.mp3\",\"duration\":90,\"freeViewFlag\":1,\"index\":1},"
                    + "{\"videoHstrId\":\"a2\",\"title\":\"Part two\",\"sourceUrl\":\"http://audio.example/p2.mp3\",\"duration\":80,\"freeViewFlag\":1,\"index\":2}]}}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String host = ApiConfig.ApiEndpoints.appcpHost;
        ApiConfig.ApiEndpoints.appcpHost = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/p1.mp3"), new ShadowMediaPlayer.MediaInfo(90000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://audio.example/p2.mp3"), new ShadowMediaPlayer.MediaInfo(80000, 0));
        try {
            MediaService service = Robolectric.buildService(MediaService.class).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, MediaService.class), service.onBind(new Intent(app, MediaService.class)));
            ActivityController<PlayerActivity> controller =
                    Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)).setup();
            PlayerActivity player = controller.get();
            shadowOf(Looper.getMainLooper()).idle();

            controller.newIntent(new Intent(app, PlayerActivity.class)
                    .putExtra("BUNDLE_KEY_ALBUM_ID", "album-7").putExtra("BUNDLE_KEY_AUDIO_ID", "a2"));
            TextView title = player.findViewById(R.id.tv_title_view);
            for (int i = 0; i < 100 && !"Part two".contentEquals(title.getText()); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(asked.get(), asked.get().startsWith("/naapi/audio/catalog?"));
            assertTrue(asked.get(), asked.get().contains("courseId=album-7"));
            assertEquals("Part two", title.getText().toString());
            assertEquals("album-7", service.getPlayModel().getPlaylistId());
            assertEquals(2, service.getPlayModel().getPlayList().size());
            assertTrue(player.findViewById(R.id.player_previous_btn).isEnabled());
            controller.destroy();
        } finally {
            ApiConfig.ApiEndpoints.appcpHost = host;
            server.stop(0);
        }
    }
}
