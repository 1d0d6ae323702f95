/*
 * Reports playback progress to the watch listener on the looper passed in, which the manager takes
 * from its constructing thread. Each tick reads position, duration and buffered percentage from
 * the manager's player, reports them, then reschedules itself only while playback continues.
 */
package video.community;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.Player;

/**
 * Handles message 1, the progress tick. It reposts itself every 10 ms while the player is ready
 * and getPlayWhenReady() is true.
 */
public class ProgressHandler extends Handler {

    private final CommunityVideoPlayerManager manager;

    public ProgressHandler(CommunityVideoPlayerManager playerManager, Looper looper) {
        super(looper);
        this.manager = playerManager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Position is kept in fractional seconds and duration in whole seconds: 30500 ms and
        // 120000 ms give 30.5 and 120, a fraction of about 0.254.
        float currentPosition = CommunityVideoPlayerManager.getPlayer(manager).getCurrentPosition() / 1000.0f;
        long duration = CommunityVideoPlayerManager.getPlayer(manager).getDuration() / 1000;
        // Buffered percentage is reported as is, as an int from 0 to 100.
        int secondaryProgress = CommunityVideoPlayerManager.getPlayer(manager).getBufferedPercentage();
        CommunityVideoPlayerManager.getWatchListener(manager).onProgressUpdate(CommunityVideoPlayerManager.getCurrentVideo(manager), currentPosition, duration, currentPosition * 1.0f / duration, secondaryProgress);
        // Removing pending ticks before reposting keeps at most one tick queued, even if
        // PlayerEventListener also sent one.
        CommunityVideoPlayerManager.getHandler(manager).removeMessages(1);
        if (CommunityVideoPlayerManager.getPlayer(manager).getPlaybackState() == Player.STATE_READY && CommunityVideoPlayerManager.getPlayer(manager).getPlayWhenReady()) {
            sendEmptyMessageDelayed(1, 10);
        }
    }
}
