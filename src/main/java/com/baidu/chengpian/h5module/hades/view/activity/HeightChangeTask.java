/*
 * Runnable that forwards a bottom panel height to the H5 page; the cast to int drops any fraction,
 * so 56.8 becomes 56.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

public class HeightChangeTask implements Runnable {
    private final BottomInputListenerImpl listener;
    private final float height;

    public HeightChangeTask(BottomInputListenerImpl listener, float height) {
        this.listener = listener;
        this.height = height;
    }

    @Override
    public void run() {
        listener.activity.notifyH5BottomAreaHeight((int) height);
    }
}
