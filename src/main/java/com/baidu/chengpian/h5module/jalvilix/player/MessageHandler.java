/*
 * Runs the player's timed UI work on the looper given at construction, choosing the action by
 * msg.what. The actions are showing and hiding the menus, ticking the next-lesson countdown,
 * cancelling a queued menu hide, hiding the brightness and volume indicators, and detaching the
 * player from its parent view. Senders post these codes, often delayed, and cancel them with
 * removeMessages, so the queue itself holds the pending timers. Unknown codes are ignored.
 */
package com.baidu.chengpian.h5module.jalvilix.player;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import component.toolkit.utils.App;

public class MessageHandler extends Handler {

    public final RealVideoPlayer player;

    public MessageHandler(RealVideoPlayer player, Looper looper) {
        super(looper);
        this.player = player;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // show the menus; in landscape hide them again after 5s
                sendEmptyMessage(2);
                // Dropping any queued hide stops an older delayed hide from closing the menus that
                // were just shown.
                removeMessages(3);
                if (App.getInstance().app.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    RealVideoPlayer.getMessageHandler(player).sendEmptyMessageDelayed(3, 5000L);
                }
                break;

            case 2:
                RealVideoPlayer.showBottomAndTopMenu(player);
                break;

            case 3:
                RealVideoPlayer.hideBottomAndTopMenu(player);
                break;

            case 4:
                // countdown before the next lesson plays
                try {
                    // Each tick lowers the count by one and posts itself again a second later; at
                    // zero it plays the next lesson and stops. Starting from 3, the label shows
                    // 2s, then 1s, and the third tick calls next(). If the label view is null the
                    // chain stops before reaching zero. Exceptions are swallowed.
                    RealVideoPlayer.setCountdown(player, RealVideoPlayer.getCountdown(player) - 1);
                    if (RealVideoPlayer.getCountdown(player) == 0) {
                        if (player.mPlayerController != null) {
                            player.mPlayerController.next();
                        }
                    } else if (RealVideoPlayer.getNextDescView(player) != null) {
                        RealVideoPlayer.getNextDescView(player).setText("即将播放下一节课 " + RealVideoPlayer.getCountdown(player) + "s");
                        RealVideoPlayer.getMessageHandler(player).sendEmptyMessageDelayed(4, 1000L);
                    }
                } catch (Exception ex) {

                }
                break;

            case 5:
                RealVideoPlayer.getMessageHandler(player).removeMessages(3);
                break;

            case 6:
                RealVideoPlayer.getLightLayout(player).setVisibility(View.GONE);
                RealVideoPlayer.getVoiceLayout(player).setVisibility(View.GONE);
                break;

            case 7:
                try {
                    ((ViewGroup) player.getParent()).removeView(player);
                } catch (Exception ex) {
                }
                break;

            default:
                break;
        }
    }
}
