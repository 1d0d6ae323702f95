/*
 * Turns gestures on the video cover into player actions: vertical swipes on the right change the
 * volume, vertical swipes on the left change the window brightness, and taps toggle the top and
 * bottom menus. Left swipes keep three things in step: the player's stored brightness, the window
 * attribute and the brightness indicator. Timed hiding works by posting numbered messages to the
 * player's message handler. Gesture start cancels pending hides and gesture end reschedules them.
 * Center swipes do nothing.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.video.view.VideoPlayerCoverLayout;

public class CoverEventListener implements VideoPlayerCoverLayout.OnCoverEventListener {

    public final RealVideoPlayer player;

    public CoverEventListener(RealVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onRightSwipeDown() {
        RealVideoPlayer.decreaseVolume(player, false);
    }

    @Override
    public void onRightSwipeUp() {
        RealVideoPlayer.increaseVolume(player, false);
    }

    @Override
    public void onLeftSwipeUp() {
        try {
            // Brightness only changes when the host context is an Activity, because only an
            // Activity gives a Window whose attributes can be set. Any exception is printed and
            // the swipe is otherwise ignored.
            if (RealVideoPlayer.getHostContext(player) instanceof Activity) {
                Window window = ((Activity) RealVideoPlayer.getHostContext(player)).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Each callback raises the stored brightness by 0.02 and caps it at 1, so 0.99
                // becomes 1.01 and is clamped to 1. The result goes into screenBrightness and into
                // the indicator, which takes 0 to 255, so 1 gives 255 and 0.5 gives 127.
                RealVideoPlayer.setBrightness(player, (float) (RealVideoPlayer.getBrightness(player) + .02));
                if (RealVideoPlayer.getBrightness(player) > 1) {
                    RealVideoPlayer.setBrightness(player, 1f);
                }
                params.screenBrightness = RealVideoPlayer.getBrightness(player);
                window.setAttributes(params);
                RealVideoPlayer.setOperateVisibility(player, true, false, false);
                RealVideoPlayer.getLightLine(player).refresh((int) (RealVideoPlayer.getBrightness(player) * 255));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLeftSwipeDown() {
        try {
            if (RealVideoPlayer.getHostContext(player) instanceof Activity) {
                Window window = ((Activity) RealVideoPlayer.getHostContext(player)).getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                // Mirrors the upward swipe: each callback lowers brightness by 0.02 and floors it
                // at 0, so screenBrightness never goes negative.
                RealVideoPlayer.setBrightness(player, (float) (RealVideoPlayer.getBrightness(player) - .02));
                if (RealVideoPlayer.getBrightness(player) < 0f) {
                    RealVideoPlayer.setBrightness(player, 0f);
                }
                params.screenBrightness = RealVideoPlayer.getBrightness(player);
                window.setAttributes(params);
                RealVideoPlayer.setOperateVisibility(player, true, false, false);
                RealVideoPlayer.getLightLine(player).refresh((int) (RealVideoPlayer.getBrightness(player) * 255));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onTap() {
        // 6 hides the brightness/volume indicators, 3 hides the menus, 1 shows them
        RealVideoPlayer.getMessageHandler(player).sendEmptyMessageDelayed(6, 1000L);
        if (player.menuShowing) {
            RealVideoPlayer.getMessageHandler(player).removeMessages(3);
            RealVideoPlayer.getMessageHandler(player).sendEmptyMessage(3);
        } else {
            RealVideoPlayer.getMessageHandler(player).sendEmptyMessage(1);
        }
    }

    @Override
    public void onCenterSwipeUp(float offsetRatio) {
    }

    @Override
    public void onCenterSwipeDown(float offsetRatio) {
    }

    @Override
    public void onGestureStart(int type) {
        // Cancelling queued menu hides and indicator hides keeps everything on screen while the
        // finger is still moving.
        RealVideoPlayer.getMessageHandler(player).removeMessages(3);
        RealVideoPlayer.getMessageHandler(player).removeMessages(6);
    }

    @Override
    public void onGestureEnd(int type) {
        // After a gesture the indicators hide one second later, and any queued menu hide is
        // dropped.
        RealVideoPlayer.getMessageHandler(player).sendEmptyMessageDelayed(6, 1000L);
        RealVideoPlayer.getMessageHandler(player).removeMessages(3);
    }

}
