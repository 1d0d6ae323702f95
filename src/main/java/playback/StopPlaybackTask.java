package playback;

import com.baidu.cpinspiration.widget.InspirationVideoContainerView;

/**
 * Run on the UI thread: stops the video of one inspiration video container.
 */
public class StopPlaybackTask implements Runnable {

    public final InspirationVideoContainerView videoView;

    public StopPlaybackTask(InspirationVideoContainerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        InspirationVideoContainerView.stopPlayerOnUi(videoView);
    }
}
