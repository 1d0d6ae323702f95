/*
 * Click handler that, when the shared player has a controller, cancels the player's pending
 * message 4, calls onAutoClick(false) and refreshes the controller.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.view.View;

public class AutoClickListener implements View.OnClickListener {

    final RealVideoPlayer.PlaybackListener playbackListener;

    public AutoClickListener(RealVideoPlayer.PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public void onClick(View v) {
        if (null != playbackListener.player.mPlayerController) {
            // Removing the queued message first stops it from firing later, after this click has
            // already been handled.
            RealVideoPlayer.getMessageHandler(playbackListener.player).removeMessages(4);
            if (null != playbackListener.player.mPlayerController) {
                playbackListener.player.onAutoClick(false);
                playbackListener.player.mPlayerController.refresh();
            }
        }
    }
}
