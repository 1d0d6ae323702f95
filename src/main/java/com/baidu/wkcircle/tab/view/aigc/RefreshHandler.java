/*
 * Runs a replay loop on the given looper. Each message plays the float view's video and queues the
 * next message 14000 ms later, so the loop ends once the view has no video.
 */
package com.baidu.wkcircle.tab.view.aigc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class RefreshHandler extends Handler {

    private final WkCircleAigcFloatView floatView;

    public RefreshHandler(WkCircleAigcFloatView floatView, Looper looper) {
        super(looper);
        this.floatView = floatView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (WkCircleAigcFloatView.getFloatVideo(floatView) != null) {
            WkCircleAigcFloatView.getFloatVideo(floatView).play();
            // handleMessage never reads the message code, so any message restarts playback.
            WkCircleAigcFloatView.getVideoHandler(floatView).sendEmptyMessageDelayed(1, 14000);
        }
    }
}
