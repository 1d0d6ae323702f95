package com.baidu.chengpian.audio.player.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.baidu.chengpian.audio.player.bean.AudioTile;
import com.baidu.chengpian.audio.player.presenter.protocol.OnPlayerEventListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The audio player's play queue: which list it holds and what it reports at the queue's ends. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayManagerTest {
    private static AudioTile tile(String id) {
        AudioTile tile = new AudioTile();
        tile.mAudioId = id;
        tile.mUrl = "https://audio.example/" + id + ".mp3";
        return tile;
    }

    /** Records the queue events; every other callback is ignored. */
    private static class Recorder implements OnPlayerEventListener {
        final List<String> events = new ArrayList<>();

        @Override public void onTrackChange(AudioTile audioTile) {}
        @Override public void onStart(AudioTile audioTile) {}
        @Override public void onStop(AudioTile audioTile) {}
        @Override public void onProgressChange(AudioTile audioTile, int audioPosition, int audioDuration) {}
        @Override public void onVolumeChange(AudioTile audioTile, int volume, int maxVolume) {}
        @Override public void onPaused(AudioTile audioTile) {}
        @Override public void onCompletion(AudioTile audioTile) {}
        @Override public void onError(String msg) {}
        @Override public void onSeekTo(AudioTile audioTile) {}
        @Override public void onRelease() {}
        @Override public void onBufferingUpdate(AudioTile audioTile, int percent) {}

        @Override
        public void onPlayPositionOutOfIndex(int currPosition) {
            events.add("out:" + currPosition);
        }

        @Override
        public void onDataSourceReset(String dataSource) {
            events.add("reset:" + dataSource);
        }
    }

    @Test
    public void emptyListsAreIgnoredAndPagesAppendToTheQueue() {
        MediaPlayManager manager = new MediaPlayManager();
        Recorder recorder = new Recorder();
        manager.addListener(recorder);

        manager.setSource("1000", new ArrayList<>());
        manager.setSource("1000", null);
        assertEquals(0, manager.getListSize());
        assertEquals(new ArrayList<String>(), recorder.events);

        List<AudioTile> first = new ArrayList<>(Arrays.asList(tile("a"), tile("b")));
        manager.setSource("1000", first);
        first.add(tile("ignored"));
        manager.appendSource("1000", Arrays.asList(tile("c")));
        manager.appendSource("1000", new ArrayList<>());
        assertEquals(3, manager.getListSize());
        assertEquals("c", manager.getAudioAt(2).mAudioId);
        assertNull(manager.getAudioAt(3));
        assertNull(manager.getAudioAt(-1));
        assertEquals(Arrays.asList("reset:1000", "reset:1000"), recorder.events);

        // A new list replaces the queue and forgets the current position.
        manager.setSource("2000", Arrays.asList(tile("x")));
        assertEquals(1, manager.getListSize());
        assertEquals("x", manager.getAudioAt(0).mAudioId);
        assertEquals(-1, manager.getCurrentAudioPosition());
    }

    @Test
    public void stepsPastEitherEndOfTheQueueAreReportedAndChangeNothing() {
        MediaPlayManager manager = new MediaPlayManager();
        Recorder recorder = new Recorder();
        manager.addListener(recorder);

        manager.next();
        manager.playPrevious();
        assertEquals(new ArrayList<String>(), recorder.events);

        manager.setSource("1000", Arrays.asList(tile("a"), tile("b")));
        recorder.events.clear();
        manager.playPrevious();
        manager.play(2);
        manager.play(-1);
        assertEquals(Arrays.asList("out:0", "out:1", "out:0"), recorder.events);
        assertEquals(-1, manager.getCurrentAudioPosition());
        assertNull(manager.getPlayingAudio());
    }

    @Test
    public void aNewListReplacesTheQueueOnlyWhenItHoldsTheCurrentTrack() {
        MediaPlayManager manager = new MediaPlayManager();
        Recorder recorder = new Recorder();
        manager.addListener(recorder);
        List<AudioTile> queue = Arrays.asList(tile("a"), tile("b"));
        manager.setSource("1000", queue);

        // Nothing plays yet, so there is no current track to keep.
        manager.replaceSource("1001", Arrays.asList(tile("b"), tile("z")));
        assertEquals("a", manager.getAudioAt(0).mAudioId);

        manager.currentAudio = queue.get(1);
        manager.replaceSource("1002", Arrays.asList(tile("y"), tile("z")));
        assertEquals("a", manager.getAudioAt(0).mAudioId);

        manager.replaceSource("1003", Arrays.asList(tile("y"), tile("z"), tile("b")));
        assertEquals(3, manager.getListSize());
        assertEquals(2, manager.getCurrentAudioPosition());
        assertSame(queue.get(1), manager.getPlayingAudio());
        assertEquals(Arrays.asList("reset:1000", "reset:1003"), recorder.events);
    }
}
