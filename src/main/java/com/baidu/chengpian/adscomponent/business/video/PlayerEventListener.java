/*
 * Maps ExoPlayer events onto the ad screen. The loading spinner follows loading changes and is
 * hidden once the player is ready. When the player is ready and set to play, play start is
 * reported with the duration in seconds. When playback ends on its own, it marks the close as
 * coming from the tail page, reports play end and shows the tail page. Every state change
 * refreshes the countdown, and a playback error closes the activity unless the user already
 * confirmed exit.
 */
package com.baidu.chengpian.adscomponent.business.video;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;

import adreport.MultiPlayer;

public class PlayerEventListener implements Player.EventListener {

    private final VideoAdsActivity activity;

    public PlayerEventListener(VideoAdsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.EventListener.super.onPlayerStateChanged(playWhenReady, playbackState);
        if (playbackState == Player.STATE_READY) {
            VideoAdsActivity.getProgressBar(activity).setVisibility(View.GONE);
            if (playWhenReady) {
                long duration = VideoAdsActivity.getPlayer(activity).getDuration();
                // An unknown duration is negative, so it is clamped to 0 so the report is never
                // negative; a known 15400 ms rounds to 15 seconds.
                duration = duration < 0 ? 0 : duration;
                MultiPlayer.reportPlayStart(VideoAdsActivity.getAdData(activity),
                        Math.round(duration / 1000f));
            }
        } else if (playbackState == Player.STATE_ENDED) {
            if (playWhenReady) {
                // Makes later close reports use the tail tag instead of the video tag.
                VideoAdsActivity.setFromTail(activity, true);
                VideoAdsActivity.callSendReportPlayEnd(activity);
                //播放完成
                VideoAdsActivity.callShowLastView(activity);
            }
        }

        // Runs after every state change so the countdown loop starts when playback begins and
        // stops once it is idle or ended.
        VideoAdsActivity.callUpdateCountDown(activity);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.EventListener.super.onLoadingChanged(isLoading);
        if (isLoading) {
            VideoAdsActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
        } else {
            VideoAdsActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Player.EventListener.super.onPlayerError(error);
        error.printStackTrace();
        // If the user already chose to close in the exit dialog, that path is finishing the
        // activity, so the close event is not sent.
        if (!VideoAdsActivity.isExitDialogConfirmed(activity)) {
            VideoAdsActivity.callSendCloseEvent(activity);
            activity.finish();
        }
    }
}
