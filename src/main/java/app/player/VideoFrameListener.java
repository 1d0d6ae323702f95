/*
 * Calls the manager's watch listener through onStart2 when the player renders its first video
 * frame; the event is dropped if no listener is set.
 */
package app.player;

import com.google.android.exoplayer2.video.VideoListener;

public class VideoFrameListener implements VideoListener {
    private final VideoPlayerManager manager;

    VideoFrameListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRenderedFirstFrame() {
        if (manager.getWatchListener() != null) {
            manager.getWatchListener().onStart2();
        }
    }
}
