/*
 * Connects the progress bar's press, drag, seek and release callbacks to the player. While the
 * thumb is held, the centre time overlay shows the dragged time and the auto-hide is paused. On
 * release the overlay goes away and the bars stay for three more seconds.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.view.View;

import com.baidu.chengpian.base.video.view.VideoPlayerProgressView;

public class PointActionListener implements VideoPlayerProgressView.OnPointActionListener {
    private final RealVideoPlayer owner;

    public PointActionListener(RealVideoPlayer video) {
        this.owner = video;
    }

    @Override
    public void onDrag(float progress) {
        if (owner.centerProgressLayout != null && owner.centerProgressText != null
                && owner.mPlayerController != null) {
            owner.centerProgressLayout.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 and scaled by the drag fraction. For example, 120000
            // and 0.5 give 60, which shows as 01:00.
            long currentTime = (long) (owner.mPlayerController.getDuration() / 1000  * progress);
            owner.centerProgressText.setText(owner.formatTime(currentTime));
            if (owner.progressText != null ){
                owner.progressText.setText(owner.formatTime(currentTime));
            }
        }
    }

    @Override
    public void onSeek(float progress) {
        if (owner.mPlayerController != null) {
            // The same fraction that onDrag scales is handed to the controller unchanged.
            owner.mPlayerController.seekTo(progress);
        }
    }

    @Override
    public void onPress() {
        if (owner.centerProgressLayout != null) {
            owner.centerProgressLayout.setVisibility(View.VISIBLE);
        }

        if (owner.playerHandler != null) {
            // Keeps the bars from hiding while the thumb is held.
            owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_CONTROLS);
        }
    }

    @Override
    public void onRelease() {
        if (owner.centerProgressLayout != null) {
            owner.centerProgressLayout.setVisibility(View.GONE);
        }
        if (owner.playerHandler != null) {
            owner.playerHandler.sendEmptyMessage(RealVideoPlayer.HIDE_LOCK);
        }
    }
}
