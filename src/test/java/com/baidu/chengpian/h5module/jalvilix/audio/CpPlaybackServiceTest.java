package com.baidu.chengpian.h5module.jalvilix.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import com.baidu.chengpian.audio.player.bean.AudioTile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The audio playback service, bound by the audio controller and driven by the media actions. */
@RunWith(RobolectricTestRunner.class)
public class CpPlaybackServiceTest {
    private static AudioTile tile(String id) {
        AudioTile tile = new AudioTile();
        tile.mAudioId = id;
        return tile;
    }

    @Test
    public void bindingGivesTheServiceAndQuitStopsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpPlaybackService.class);
        ServiceController<CpPlaybackService> controller = Robolectric.buildService(CpPlaybackService.class, intent).create();
        CpPlaybackService service = controller.get();
        IBinder binder = service.onBind(intent);
        assertSame(service, ((CpPlaybackService.PlaybackBinder) binder).getService());

        int result = service.onStartCommand(new Intent("com.baidu.soundroad.ACTION_QUIT"), 0, 1);
        assertEquals(Service.START_NOT_STICKY, result);
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void aNewSourceReplacesTheListAndAnEmptyOneIsIgnored() {
        CpPlaybackService service = Robolectric.buildService(CpPlaybackService.class).create().get();
        service.setSource("album1", Arrays.asList(tile("a"), tile("b")));
        assertEquals(2, service.getSourceLength());
        assertEquals("b", service.getAudioByPosition(1).mAudioId);
        assertNull(service.getAudioByPosition(2));
        assertTrue(service.hasNext());

        service.setSource("album2", Collections.singletonList(tile("c")));
        assertEquals(1, service.getSourceLength());
        assertEquals("c", service.getAudioByPosition(0).mAudioId);

        service.setSource("album3", new ArrayList<>());
        assertEquals(1, service.getSourceLength());
        assertFalse(service.isPlaying());
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 2));
    }

    @Test
    public void playStartsTheChosenTrackAndNextTheOneAfterIt() {
        CpPlaybackService service = Robolectric.buildService(CpPlaybackService.class).create().get();
        List<AudioTile> tiles = Arrays.asList(tile("a"), tile("b"), tile("c"));
        for (AudioTile t : tiles) {
            t.mUrl = "https://example.com/" + t.mAudioId + ".mp3";
        }
        service.setSource("album1", tiles);
        service.play(1);
        assertEquals("b", service.getPlayingAudio().mAudioId);
        assertEquals(1, service.getCurrentAudioPosition());

        service.next();
        assertEquals("c", service.getPlayingAudio().mAudioId);
        assertEquals(2, service.getCurrentAudioPosition());
    }
}
