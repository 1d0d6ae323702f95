package com.baidu.chengpian.h5module.view.activity;

/**
 * Runs one more VIP state check for the search page's library panel.
 */
public class DocListView implements Runnable {
    public final OnlineH5Activity owner;

    public DocListView(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    @Override
    public void run() {
        if (!this.owner.isFinishing()) {
            this.owner.retryVipRefresh();
        }
    }
}
