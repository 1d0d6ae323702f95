/*
 * Turns ExoPlayer events into PlayerWatchListener calls, reading manager state through its static
 * accessors. State changes also start or stop the manager's progress tick, message 1 on
 * ProgressHandler, and seeks store their position on the current video.
 */
package video.community;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.Timeline;

import reader.prefs.ReaderCache;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public class PlayerEventListener implements Player.EventListener
{
    private final CommunityVideoPlayerManager manager;

    public PlayerEventListener(CommunityVideoPlayerManager videoPlayerManager) {
        this.manager = videoPlayerManager;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        // ignored
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        // ignored
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The URL is used only in the logs and is null when no video has been prepared.
        String currentUrl = null;
        if (CommunityVideoPlayerManager.getCurrentVideo(manager) != null) {
            currentUrl = CommunityVideoPlayerManager.getCurrentVideo(manager).getUrl();
        }
        switch (playbackState) {
            case Player.STATE_IDLE: {
                LogUtils2.i("CommunityVideoPlayerManager", "MANAGER onPlayerStateChanged: STATE_IDLE, url = " + currentUrl + ", player = " + CommunityVideoPlayerManager.getPlayer(manager) + ", playWhenReady = " + playWhenReady);
                break;
            }
            case Player.STATE_BUFFERING: {
                LogUtils2.i("CommunityVideoPlayerManager", "MANAGER onPlayerStateChanged: STATE_BUFFERING, url = " + currentUrl + ", player = " + CommunityVideoPlayerManager.getPlayer(manager) + ", playWhenReady = " + playWhenReady);
                // Fires on each callback reporting BUFFERING, including ones caused only by a
                // playWhenReady change, so it can run more than once per video.
                CommunityVideoPlayerManager.getWatchListener(manager).onVideoPrepared(CommunityVideoPlayerManager.getCurrentVideo(manager));
                break;
            }
            case Player.STATE_READY: {
                LogUtils2.i("CommunityVideoPlayerManager", "MANAGER onPlayerStateChanged: STATE_READY, url = " + currentUrl + ", player = " + CommunityVideoPlayerManager.getPlayer(manager) + ", playWhenReady = " + playWhenReady);
                // When the reader is hidden, x returns before any listener call or progress tick.
                // setPlayWhenReady(false) is issued only while the player still exists.
                if (!ReaderCache.getInstance().isVisible()) {
                    if (CommunityVideoPlayerManager.getPlayer(manager) != null) {
                        CommunityVideoPlayerManager.getPlayer(manager).setPlayWhenReady(false);
                    }
                    return;
                }
                // Sending message 1 starts the ProgressHandler loop, which keeps reposting itself
                // only while READY and playing.
                if (playWhenReady) {
                    CommunityVideoPlayerManager.getWatchListener(manager).onVideoEnd(CommunityVideoPlayerManager.getCurrentVideo(manager));
                    CommunityVideoPlayerManager.getHandler(manager).sendEmptyMessage(1);
                } else {
                    // When paused in READY, which is the first READY after prepare, ticks stop and
                    // onVideoStart is called.
                    CommunityVideoPlayerManager.getHandler(manager).removeMessages(1);
                    CommunityVideoPlayerManager.getWatchListener(manager).onVideoStart(CommunityVideoPlayerManager.getCurrentVideo(manager));
                }
                break;
            }
            case Player.STATE_ENDED: {
                LogUtils2.i("CommunityVideoPlayerManager", "MANAGER onPlayerStateChanged: STATE_ENDED, url = " + currentUrl + ", player = " + CommunityVideoPlayerManager.getPlayer(manager) + ", playWhenReady = " + playWhenReady);
                // The second argument is always null here.
                CommunityVideoPlayerManager.getWatchListener(manager).onSourceChanged(CommunityVideoPlayerManager.getCurrentVideo(manager), null);
                break;
            }
        }
    }




    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Prints the same line on every loading change, whatever the value of isLoading.
        System.out.println("-----onLoadingChanged------视频播放ppt，正在缓冲");
    }


    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        // ignored
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        // ignored
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // ignored
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // ignored
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        error.printStackTrace();
        LogUtils2.i("CommunityVideoPlayerManager", "onPlayerError: error = " + error.type);
        // Only the error type code is forwarded; the stack trace goes to standard error.
        CommunityVideoPlayerManager.getWatchListener(manager).onError(error.type);
    }

    @Override
    public void onSeekProcessed() {
        if (CommunityVideoPlayerManager.getPlayer(manager) != null && CommunityVideoPlayerManager.getCurrentVideo(manager) != null) {
            // Converts ms to whole seconds by integer division: 61500 ms becomes 61, which is
            // stored on the video and reported to onSeek.
            long position = CommunityVideoPlayerManager.getPlayer(manager).getCurrentPosition() / 1000;
            CommunityVideoPlayerManager.getCurrentVideo(manager).setSeekPosition(position);
            CommunityVideoPlayerManager.getWatchListener(manager).onSeek(CommunityVideoPlayerManager.getCurrentVideo(manager), position);
        }
    }
}
