/*
 * Moves an H5PullHeaderView's bottom edge up to its pull threshold in steps of AUTO_SCROLL_LENGTH
 * pixels, reposting itself every AUTO_TIME milliseconds until less than one step remains.
 */
package com.baidu.chengpian.h5module.view.widget;

/**
 * 自动滚动任务
 *
 */
public class AutoScrollTask implements Runnable {

    public final H5PullHeaderView headerView;

    public AutoScrollTask(H5PullHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public void run() {
        int bottom = headerView.getBottom(); // 当前高度
        int removeBottom = bottom - H5PullHeaderView.pullThresholdOf(headerView);
        // The y passed below lowers the bottom by one step. E.g. threshold 200, bottom 350: this
        // pass lifts it to 250 and reposts, and the next has 50 left, lands on 200 and stops.
        if (removeBottom >= H5PullHeaderView.AUTO_SCROLL_LENGTH) {
            headerView.onScrollChanged(0, headerView.getHeight() - headerView.getBottom() + H5PullHeaderView.AUTO_SCROLL_LENGTH);
            H5PullHeaderView.handlerOf(headerView).postDelayed(this, H5PullHeaderView.AUTO_TIME);
            // Set after onScrollChanged, which clears the flag, so the running chain stays marked.
            H5PullHeaderView.setAutoScrolling(headerView, true);
        } else if (removeBottom > 0) {
            headerView.onScrollChanged(0, headerView.getHeight() - headerView.getBottom() + removeBottom);
            H5PullHeaderView.setAutoScrolling(headerView, false);
        } else {
            H5PullHeaderView.setAutoScrolling(headerView, false);
        }
    }
}
