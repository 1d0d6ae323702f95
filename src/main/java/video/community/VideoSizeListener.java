/*
 * Forwards the player's first rendered frame to the watch listener. The manager's constructor
 * registers it through addVideoListener.
 */
package video.community;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Ignores size changes and turns each onRenderedFirstFrame() call into onStart2.
 */
public class VideoSizeListener implements VideoListener
{

    public VideoSizeListener(CommunityVideoPlayerManager videoPlayerManager) {
        this.manager = videoPlayerManager;
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        //ignore
    }

    @Override
    public void onRenderedFirstFrame() {
        CommunityVideoPlayerManager.getWatchListener(manager).onStart2();
    }

    /**
     * The listener is read through the manager on each call, not cached.
     */
    private final CommunityVideoPlayerManager manager;
}
