/*
 * Calls increaseProgress on the held CpVideoShareActivity$ProgressTask with the index fixed at
 * construction, so a single progress step can be scheduled now and applied later.
 */
package app.videoshare.callbacks;

import com.baidu.chengpian.h5module.videoshare.view.CpVideoShareActivity$ProgressTask;

public final class CpVideoShareIndexRunnable implements Runnable {
    public final CpVideoShareActivity$ProgressTask tab;
    public final int index;

    /**
     * 构造任务。
     */
    public CpVideoShareIndexRunnable(CpVideoShareActivity$ProgressTask tab, int index) {
        this.tab = tab;
        this.index = index;
    }

    @Override
    public void run() {
        tab.increaseProgress(index);
    }
}
