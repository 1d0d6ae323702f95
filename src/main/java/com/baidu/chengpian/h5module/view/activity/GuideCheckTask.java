package com.baidu.chengpian.h5module.view.activity;

/**
 * Checks again, once the page has settled, whether the search feedback guide is due.
 */
public class GuideCheckTask implements Runnable {
    public final OnlineH5Activity owner;

    public GuideCheckTask(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void run() {
        if (!this.owner.isFinishing()) {
            this.owner.startGuideTimer();
        }
    }
}
