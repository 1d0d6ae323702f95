/*
 * Runnable that, when run, asks the fragment's invite helper to load task progress, so the load
 * runs whenever this task is scheduled.
 */
package com.baidu.datalib.detail.download.fragment;

public class DeferredBindTask implements Runnable {
    public final MyDownloadTabFragment fragment;

    public DeferredBindTask(MyDownloadTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        MyDownloadTabFragment.getInviteHelper(this.fragment).loadTaskProgress();
    }
}
