package video.community;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Ignores size changes and turns each e() call into onStart2.
 */
public class VideoSizeListener implements VideoListener
{

    public VideoSizeListener(CommunityVideoPlayerManager videoPlayerManager) {
        this.manager = videoPlayerManager;
    }

    @Override
    public void b(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        //ignore
    }

    @Override
    public void e() {
        CommunityVideoPlayerManager.getWatchListener(manager).onStart2();
    }

    private final CommunityVideoPlayerManager manager;
}
