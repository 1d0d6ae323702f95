/*
 * Replays the owner's afx video on a timer: each message plays it once and posts message 1 again,
 * so the loop ends only once getAfxVideo returns null.
 */
package com.baidu.chengpian.aigc.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AnimationHandler extends Handler {
    private final WKAigcFloatingView owner;
    public AnimationHandler(WKAigcFloatingView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        if(WKAigcFloatingView.getAfxVideo(this.owner) != null) {
            WKAigcFloatingView.getAfxVideo(this.owner).play();
            // Initiative mode repeats every 4000 ms; otherwise the next play comes after 14000 ms.
            if(WKAigcFloatingView.isInitiativeOf(this.owner)) {
                WKAigcFloatingView.getHandler(this.owner).sendEmptyMessageDelayed(1, 4000);
                return;
            }
            WKAigcFloatingView.getHandler(this.owner).sendEmptyMessageDelayed(1, 14000);
        }
    }

}
