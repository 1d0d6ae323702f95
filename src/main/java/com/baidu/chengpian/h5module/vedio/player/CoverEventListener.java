/*
 * Turns swipe, tap and gesture start/end events from the cover layout into changes on the owning
 * RealVideoPlayer. Right-side swipes step the stream volume, left-side swipes step the window
 * brightness, and centre swipes preview a seek time. Taps toggle the control bars. Each handler
 * reads and writes the player's public fields directly, and all timing goes through
 * owner.playerHandler messages. A gesture is bracketed by onGestureStart, which cancels pending
 * auto-hides so the overlays stay up, and onGestureEnd, which schedules them again and, for a
 * progress drag, calls seek.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.video.view.VideoPlayerCoverLayout;

/**
 * 视频手势覆盖层事件监听器
 * <p>
 * 用于处理视频播放过程中的各种手势事件，如：
 * - 音量减小、增大
 * - 亮度增大、减小
 * - 点击事件
 * - 进度拖动
 * - 手势开始、结束事件
 */
public class CoverEventListener implements VideoPlayerCoverLayout.OnCoverEventListener {

    private final RealVideoPlayer owner;  // 外部类引用

    CoverEventListener(RealVideoPlayer video) {
        this.owner = video;
    }

    /**
     * 音量减小事件处理
     */
    @Override
    public void onRightSwipeDown() {
        // Passing false makes the player show the volume overlay and refresh its bar; the
        // hardware-key path passes true and shows neither.
        owner.decreaseVolume(false);
    }

    /**
     * 音量增大事件处理
     */
    @Override
    public void onRightSwipeUp() {
        owner.increaseVolume(false);
    }

    /**
     * 亮度增大事件处理
     */
    @Override
    public void onLeftSwipeUp() {
        try {
            // The window is reached through an Activity cast, so with any other kind of context
            // the swipe does nothing.
            if (owner.context instanceof Activity) {
                Window window = ((Activity) owner.context).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Brightness moves by 0.02 per event on the 0..1 scale that initState set up. For
                // example, 0.99 becomes 1.01 and is then clamped to 1.
                owner.screenBrightness = (float) (owner.screenBrightness + 0.02);
                if (owner.screenBrightness > 1f) {
                    owner.screenBrightness = 1f;
                }
                lp.screenBrightness = owner.screenBrightness;
                window.setAttributes(lp);

                owner.setOperateVisibility(true, false, false);
                // The bar takes 0..255, so a brightness of 0.52 is shown as (int) 132.6 = 132.
                owner.lightLineView.refresh((int) (owner.screenBrightness * 255F)); // 设置显示数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件处理
     * 控制栏可见时隐藏，否则显示后自动隐藏
     */
    @Override
    public void onTap() {
        // The adjust overlays are hidden one second after any tap.
        owner.playerHandler.sendEmptyMessageDelayed(RealVideoPlayer.HIDE_OPERATE, 1000);
        if (owner.bottomControlsVisible) {
            // A pending delayed hide is dropped first, so the bars hide exactly once, right now.
            owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_CONTROLS);
            owner.playerHandler.sendEmptyMessage(RealVideoPlayer.HIDE_CONTROLS);
        } else {
            // HIDE_LOCK shows the bars and queues their hide three seconds later.
            owner.playerHandler.sendEmptyMessage(RealVideoPlayer.HIDE_LOCK);
        }
    }

    /**
     * 手势结束事件处理
     *
     * @param type 手势类型，2 表示进度拖动
     */
    @Override
    public void onGestureEnd(int type) {
        // Type 2 ends a centre drag. The drag flag set by the swipe handlers is cleared before
        // seek() is called on the progress view.
        if (type == 2) {
            owner.progressView.setAction(false);
            owner.progressView.seek();
        }
        owner.playerHandler.sendEmptyMessageDelayed(RealVideoPlayer.HIDE_OPERATE, 1000);

        if (owner.bottomControlsVisible) {
            owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_CONTROLS);
            // Restarts the three-second auto-hide that onGestureStart cancelled.
            owner.playerHandler.sendEmptyMessageDelayed(RealVideoPlayer.HIDE_CONTROLS, 3000);
        }
    }

    /**
     * 进度拖动事件处理
     */
    @Override
    public void onCenterSwipeUp(float distance) {
        owner.progressView.setAction(true); // 设置拖拽状态
        // totalDuration comes from the latest progress callback and is formatted as seconds. For
        // example, 200 and a returned fraction of 0.25 give 50, which shows as 00:50.
        float movePercent = owner.progressView.setSeek(distance); // 记录滑动百分比

        /// 计算并设置当前播放进度和跳转时间
        long currentPos = (long) (owner.totalDuration * movePercent);
        String jumpTime = owner.formatTime(currentPos); // 格式化时间显示
        owner.operateCurrentText.setText(jumpTime); // 设置当前播放进度显示
        owner.setOperateVisibility(false, true, false);
    }

    /**
     * 进度拖动事件处理
     */
    @Override
    public void onCenterSwipeDown(float distance) {
        owner.progressView.setAction(true); // 设置拖拽状态
        // Same steps as the upward swipe; how the direction of distance is handled is left to
        // setSeek.
        float movePercent = owner.progressView.setSeek(distance); // 记录滑动百分比

        /// 计算并设置当前播放进度和跳转时间
        long currentPos = (long) (owner.totalDuration * movePercent);
        String jumpTime = owner.formatTime(currentPos); // 格式化时间显示
        owner.operateCurrentText.setText(jumpTime); // 设置当前播放进度显示
        owner.setOperateVisibility(false, true, false);
    }

    /**
     * 亮度减小事件处理
     */
    @Override
    public void onLeftSwipeDown() {
        try {
            if (owner.context instanceof Activity) {
                Window window = ((Activity) owner.context).getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // Mirrors the upward swipe but clamps at 0. For example, 0.01 becomes -0.01 and is
                // then set to 0.
                owner.screenBrightness = (float) (owner.screenBrightness - 0.02);
                if (owner.screenBrightness < 0) {
                    owner.screenBrightness = 0F;
                }
                lp.screenBrightness = owner.screenBrightness;
                window.setAttributes(lp);

                owner.setOperateVisibility(true, false, false);
                owner.lightLineView.refresh((int) (owner.screenBrightness * 255F)); // 设置显示数据
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手势开始事件处理
     */
    @Override
    public void onGestureStart(int type) {
        // Cancels pending hides so the bars and adjust overlays stay visible for the whole
        // gesture.
        owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_CONTROLS);
        owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_OPERATE);
    }
}
