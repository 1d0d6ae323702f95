/*
 * Retry handler for a playback error. It resets the player's layout for the current orientation,
 * empties its business layout, refreshes the controller and restarts playback at index 0, then
 * sends a statistics event. The player is reached through the PlaybackListener given at
 * construction.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.content.res.Configuration;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.jalvilix.audio.CpMediaPlayManager;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;

import component.toolkit.utils.App;

import stats2.ProtocolManager;

public class ErrorRetryClickListener implements View.OnClickListener {

    final RealVideoPlayer.PlaybackListener playbackListener;

    public ErrorRetryClickListener(RealVideoPlayer.PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onClick(View v) {
        RealVideoPlayer.updateLayoutForOrientation(playbackListener.player);
        RealVideoPlayer.getBusinessLayout(playbackListener.player).removeAllViews();

        if (null != playbackListener.player.mPlayerController) {
            playbackListener.player.mPlayerController.refresh();
            try {
                // Exceptions from the restart are swallowed, so the statistics event below is
                // still sent.
                CpMediaPlayManager.getInstance().play(0);
            } catch (Exception e) {
                // playback failures on retry are ignored
            }
        }

        int orientation = App.getInstance().app.getResources().getConfiguration().orientation;
        // Landscape maps to the "hp" tag; portrait and any other orientation, including undefined,
        // map to "sp".
        String isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE ? "hp" : "sp";
        // The event records orientation, Wi-Fi state, the error position tag and the player's from
        // value.
        BdStatisticsService.getInstance().sendEvent("7541",
                "act_id", "7541",
                "isLandscape" , isLandscape,
                "is_wifi", NetworkUtils2.isWifiConnected(ProtocolManager.getInstance().getProvider().getContext()),
                "is_play", "error",
                "position", "bfcw-cxbf",
                "from", RealVideoPlayer.readFrom(playbackListener.player));
    }
}
