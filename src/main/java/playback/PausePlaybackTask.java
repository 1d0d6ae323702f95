package playback;

import com.baidu.cpinspiration.widget.InspirationVideoContainerView;

/**
 * Run on the UI thread: pauses the video of one inspiration video container.
 */
public class PausePlaybackTask implements Runnable {

    public final InspirationVideoContainerView videoView;

    public PausePlaybackTask(InspirationVideoContainerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        InspirationVideoContainerView.pausePlayerOnUi(videoView);
    }
}
