/*
 * Main-looper handler for CpPlayActivity's share-button guide. MSG_START_ANIM switches shareStyle
 * to the WX style, starts the presenter's button animation and queues MSG_CANCEL_ANIM after
 * replayDelayMs; MSG_CANCEL_ANIM resets the button animation. Neither message does anything
 * without a presenter. A share click also sends the cancel message and removes any pending start.
 */
package com.baidu.chengpian.h5module.jalvilix;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class PlayMessageHandler extends Handler {
    public final CpPlayActivity activity;
    public PlayMessageHandler(CpPlayActivity activity,Looper looper) {
        super(looper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case CpPlayActivity.MSG_START_ANIM: {
                // 微信动画
                if (activity.presenter != null) {
                    activity.shareStyle = CpPlayActivity.SHARE_BTN_STYLE_WX;
                    activity.presenter.startWxButtonAnimation(activity.shareButton);
                    activity.uiHandler.sendEmptyMessageDelayed(CpPlayActivity.MSG_CANCEL_ANIM,activity.replayDelayMs);
                }
            }
            break;

            case CpPlayActivity.MSG_CANCEL_ANIM: {
                if (activity.presenter != null){
                    activity.presenter.resetAnimation(activity.shareButton);
                }
            }
        }
    }
}
