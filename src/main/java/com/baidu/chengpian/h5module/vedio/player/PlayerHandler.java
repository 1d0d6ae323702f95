/*
 * Runs the player's delayed UI work on the looper it is given, switching on the RealVideoPlayer
 * message codes. Messages chain into one another: HIDE_LOCK queues SHOW_CONTROLS now and
 * HIDE_CONTROLS three seconds later, and AUTO_NEXT posts itself again each second until its
 * countdown runs out. Callers cancel a pending auto-hide by removing HIDE_CONTROLS, which is why
 * several paths remove it before they send.
 */
package com.baidu.chengpian.h5module.vedio.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

/**
 * 播放器消息处理器
 * <p>
 * 用于处理播放器的各类异步消息，主要包括：
 * 1. 控制栏的显示和隐藏
 * 2. 各种操作覆盖层的自动隐藏
 * 3. 自动播放下一个视频的倒计时处理
 */
public class PlayerHandler extends Handler {

    private final RealVideoPlayer owner;

    /**
     * 构造函数
     *
     * @param video 视频播放器实例
     * @param looper 消息循环器
     */
    public PlayerHandler(RealVideoPlayer video, Looper looper) {
        super(looper);
        this.owner = video;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // 从父布局中移除播放器
            case RealVideoPlayer.ADD_VIEW:
                try {
                    ViewGroup parent = ((ViewGroup) owner.getParent());
                    // When the player has no parent, the cast yields null, the call throws, and
                    // the catch ignores it.
                    parent.removeView(owner);
                } catch (Exception e) {
                }
                break;
            // 显示控制栏，3秒后自动隐藏
            case RealVideoPlayer.HIDE_LOCK:
                sendEmptyMessage(RealVideoPlayer.SHOW_CONTROLS);
                // Dropping any older pending hide first means the bars stay up a full three
                // seconds counted from this message.
                removeMessages(RealVideoPlayer.HIDE_CONTROLS);
                sendEmptyMessageDelayed(RealVideoPlayer.HIDE_CONTROLS, 3000);
                break;
            // 显示顶部和底部的所有布局
            case RealVideoPlayer.SHOW_CONTROLS:
                owner.showControls();
                break;
            // 隐藏顶部和底部的所有布局
            case RealVideoPlayer.HIDE_CONTROLS:
                owner.hideControls();
                break;
            // 自动播放下一个视频
            case RealVideoPlayer.AUTO_NEXT:
                // Each tick lowers the countdown and posts the next one a second later; next()
                // is called when the countdown reaches 0.
                try {
                    // Starting from 5, the ticks leave 4, 3, 2, 1 and then 0, so next() runs on
                    // the fifth tick, about five seconds after the first post. onPlayStateChanged
                    // puts the count back to 5.
                    owner.countdown -= 1;
                    if (owner.countdown == 0) {
                        if (owner.mPlayerController != null) {
                            owner.mPlayerController.next();
                        }
                        // Returning without posting again ends the countdown.
                        return;
                    }
                    sendEmptyMessageDelayed(RealVideoPlayer.AUTO_NEXT, 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RealVideoPlayer.FINIHS_OTHER:
                owner.playerHandler.removeMessages(RealVideoPlayer.HIDE_CONTROLS);
                break;
            case RealVideoPlayer.HIDE_OPERATE:
                // All three adjust overlays are hidden together, whichever one was showing.
                owner.lightOperateLayout.setVisibility(View.GONE);
                owner.voiceOperateLayout.setVisibility(View.GONE);
                owner.progressOperateLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
