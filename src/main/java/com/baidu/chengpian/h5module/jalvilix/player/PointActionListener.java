/*
 * Drives seeking by dragging on the progress bar. onSeekStart logs a statistics event, shows the
 * centre time label, tags the progress view "finger", hides the other controls and stops the menu
 * show animations. onSeeking previews the time at the finger position, onSeekEnd seeks the
 * controller, and onTouchRelease undoes the changes made at the start of the drag. Positions are
 * fractions of the full length, from 0 to 1.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.content.res.Configuration;
import android.view.View;

import com.baidu.chengpian.base.video.view.VideoPlayerCpProgressView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import component.toolkit.utils.App;

public class PointActionListener implements VideoPlayerCpProgressView.OnPointActionListener {

    public final RealVideoPlayer player;

    public PointActionListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeeking(float pressX) {
        // The fraction is clamped to 0..1, so a finger past either end previews the start or end
        // time.
        if (pressX < 0) pressX = 0;
        else if (pressX > 1) pressX = 1;
        if (RealVideoPlayer.getCenterProgressLayout(player) != null && RealVideoPlayer.getCenterProgressText(player) != null
                && player.mPlayerController != null) {
            RealVideoPlayer.getCenterProgressLayout(player).setVisibility(View.VISIBLE);
            // The controller duration is divided by 1000 and scaled by the fraction, so 120000 at
            // 0.25 gives 30. The same value goes to both the centre label and the progress text.
            long duration = (long) (player.mPlayerController.getDuration() / 1000.0f * pressX);
            RealVideoPlayer.getCenterProgressText(player).setText(RealVideoPlayer.formatTime(player, duration));
            RealVideoPlayer.getProgressText(player).setText(RealVideoPlayer.formatTime(player, duration));
        }
    }

    @Override
    public void onSeekEnd(float pressX) {
        if (player.mPlayerController != null) {
            player.mPlayerController.seekTo(pressX);
        }
    }

    @Override
    public void onSeekStart() {
        try {
            // docId stays an empty string when there is no player data. Any failure while sending
            // the event is ignored, so the seek still starts.
            String docId = "";
            if (RealVideoPlayer.getPlayerData(player) != null) {
                docId = RealVideoPlayer.getPlayerData(player).docId;
            }
            BdStatisticsService.getInstance().sendEvent("10023", new Object[]{
                    "act_id", "10023",
                    "docId", docId,
                    "from", RealVideoPlayer.readFrom(player)});
        } catch (Exception e) {
        }
        if (RealVideoPlayer.getCenterProgressLayout(player) != null) {
            RealVideoPlayer.getCenterProgressLayout(player).setVisibility(View.VISIBLE);
        }
        RealVideoPlayer.getProgressView(player).setTag("finger");
        RealVideoPlayer.updateControlVisibility(player, false);
        if (RealVideoPlayer.getBottomShowAnim(player) != null) {
            RealVideoPlayer.getBottomShowAnim(player).cancel();
            RealVideoPlayer.getTopShowAnim(player).cancel();
            RealVideoPlayer.getBottomShowAnim(player).end();
            RealVideoPlayer.getTopShowAnim(player).end();
        }
    }

    @Override
    public void onTouchRelease() {
        if (RealVideoPlayer.getCenterProgressLayout(player) != null) {
            RealVideoPlayer.getCenterProgressLayout(player).setVisibility(View.GONE);
        }
        RealVideoPlayer.getProgressView(player).setTag(null);
        RealVideoPlayer.updateControlVisibility(player, true);
        // This applies only in portrait: the play/pause button is shown while paused and hidden
        // while playing, and left alone when there is no controller.
        if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (player.mPlayerController != null) {
                if (player.mPlayerController.isPlaying()) {
                    RealVideoPlayer.getPlayPauseLayout(player).setVisibility(View.GONE);
                } else {
                    RealVideoPlayer.getPlayPauseLayout(player).setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
