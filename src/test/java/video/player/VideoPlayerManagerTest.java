package video.player;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed video player of the circle tab, released when the tab goes and built again after. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerManagerTest {

    @Test
    public void aManagerBuiltAfterReleaseStillCachesOnDisk() {
        VideoPlayerManager first = VideoPlayerManager.getInstance();
        assertNotNull(first.cache);
        first.release();

        VideoPlayerManager second = VideoPlayerManager.getInstance();
        try {
            assertNotSame(first, second);
            assertNotNull(second.cache);
        } finally {
            second.release();
        }
    }
}
