/*
 * Adapts a timer tick to the view: each run hands the owner to drawFrameOf, which draws its next
 * frame.
 */
package com.baidu.bdlayout.ui.widget;

import java.util.TimerTask;

public class DrawTask extends TimerTask {
    private final WKSurfaceDrawableView owner;

    public DrawTask(WKSurfaceDrawableView owner){
        this.owner=owner;
    }

    @Override
    public void run() {
        WKSurfaceDrawableView.drawFrameOf(owner);
    }
}
