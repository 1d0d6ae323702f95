package video.community;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.baidu.chengpian.base.video.PlayerWatchListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player2.PptVideoPlayer;
import player2.VideoItem;

/** A plain video file (not HLS) gets a progressive source in each player, so it plays. */
@RunWith(RobolectricTestRunner.class)
public class VideoFileSourceTest {
    private static final Uri MP4 = Uri.parse("http://127.0.0.1/video/lesson.mp4");

    @Test
    public void anMp4FileGetsAProgressiveSourceInEachPlayer() {
        CommunityVideoPlayerManager community = new CommunityVideoPlayerManager(new SilentListener());
        PptVideoPlayer ppt = new PptVideoPlayer(new SilentListener());
        app.player2.VideoPlayerManager docVideo = new app.player2.VideoPlayerManager();
        try {
            assertTrue(community.buildMediaSource(MP4) instanceof ProgressiveMediaSource);
            assertTrue(ppt.buildMediaSource(MP4) instanceof ProgressiveMediaSource);
            assertTrue(docVideo.createMediaSource(MP4) instanceof ProgressiveMediaSource);
        } finally {
            community.release();
            ppt.release();
        }
    }

    private static class SilentListener implements PlayerWatchListener {
        @Override public void onError(int error) { }
        @Override public void onSourceChanged(VideoItem fromVideo, VideoItem newVideo) { }
        @Override public void onVideoStart(VideoItem videoItem) { }
        @Override public void onVideoEnd(VideoItem videoItem) { }
        @Override public void onVideoPrepared(VideoItem videoItem) { }
        @Override public void onProgressUpdate(VideoItem videoItem, float ratio, long position, float bufferRatio,
                int watchedTime) { }
        @Override public void onStart2() { }
        @Override public void onPause2() { }
        @Override public void onPlayStateChanged(int playState) { }
        @Override public boolean isPlaying2() { return false; }
        @Override public void onSeek(VideoItem videoItem, long seekTime) { }
    }
}
