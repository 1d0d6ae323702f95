package playback;

import com.baidu.cpinspiration.widget.InspirationVideoContainerView;

/**
 * Run on the UI thread: starts the video of one inspiration video container.
 */
public class PlayPlaybackTask implements Runnable {

    public final InspirationVideoContainerView videoView;

    public PlayPlaybackTask(InspirationVideoContainerView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        InspirationVideoContainerView.startPlayerOnUi(videoView);
    }
}
