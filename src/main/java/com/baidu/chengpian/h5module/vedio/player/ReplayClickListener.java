/*
 * Handles the replay button on the play-next view. It stops the auto-next countdown, reports
 * autoplay as off to the host, and restarts the current video.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {
    private final RealVideoPlayer owner;

    public ReplayClickListener(RealVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.mPlayerController != null) {
            owner.playerHandler.removeMessages(RealVideoPlayer.AUTO_NEXT);
            if (owner.mPlayerController != null) {
                owner.onAutoClick(false);
                owner.mPlayerController.replay();
            }
        }
    }
}
