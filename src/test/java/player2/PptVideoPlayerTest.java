package player2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import component.toolkit.utils.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ppt video player tells playing from paused once its video is ready. */
@RunWith(RobolectricTestRunner.class)
public class PptVideoPlayerTest {

    @Test
    public void aReadyVideoSetToPlayIsPlayingAndOneSetToWaitIsPaused() {
        PptVideoPlayer ppt = new PptVideoPlayer(null);
        ppt.player.release();
        ppt.player = new SimpleExoPlayer(new SimpleExoPlayer.Builder(App.getInstance().app)) {
            @Override
            public int getPlaybackState() {
                return Player.STATE_READY;
            }
        };
        try {
            ppt.player.setPlayWhenReady(true);
            assertTrue(ppt.isPlaying());
            assertFalse(ppt.isPaused());

            ppt.player.setPlayWhenReady(false);
            assertFalse(ppt.isPlaying());
            assertTrue(ppt.isPaused());
        } finally {
            ppt.release();
        }
    }
}
