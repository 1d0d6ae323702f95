/*
 * Forwards the player's first-rendered-frame event to the manager's watch listener as onStart2, if
 * a listener is set.
 */
package app.player2;

import com.google.android.exoplayer2.video.VideoListener;

public class VideoRenderListener implements VideoListener {

    public final VideoPlayerManager manager;

    public VideoRenderListener(VideoPlayerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRenderedFirstFrame() {
        if (manager.watchListener != null) {
            manager.watchListener.onStart2();
        }
    }
}
