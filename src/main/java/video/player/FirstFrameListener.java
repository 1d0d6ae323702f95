/*
 * Relays the player's first rendered frame to the shared manager's watch listener, doing nothing
 * when no listener is set; the manager registers one instance of it on its player.
 */
package video.player;

import com.google.android.exoplayer2.video.VideoListener;

/**
 * Forwards the player's onRenderedFirstFrame() callback to the watch listener's onStart2.
 */
public class FirstFrameListener implements VideoListener {

    public final VideoPlayerManager videoManager;

    public FirstFrameListener(VideoPlayerManager videoManager) {
        this.videoManager = videoManager;
    }

    @Override
    public void onRenderedFirstFrame() {
        if (VideoPlayerManager.getWatchListener(videoManager) != null) {
            VideoPlayerManager.getWatchListener(videoManager).onStart2();
        }
    }

}
