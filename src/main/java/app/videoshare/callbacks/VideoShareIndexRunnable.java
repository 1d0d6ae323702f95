/*
 * Advances a ProgressTimerTask by calling advanceProgress with the index fixed at construction, so
 * every run of this task applies that same index.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.view.ProgressTimerTask;

public final class VideoShareIndexRunnable implements Runnable {
    public final ProgressTimerTask tab;
    public final int index;

    /**
     * 持有调度上下文。
     */
    public VideoShareIndexRunnable(ProgressTimerTask tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void run() {
        tab.advanceProgress(index);
    }
}
