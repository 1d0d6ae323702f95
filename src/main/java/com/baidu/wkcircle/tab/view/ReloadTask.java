/*
 * Runnable that updates the fragment's tab strip when run; TabScrollListener makes the same call
 * directly on each scroll.
 */
package com.baidu.wkcircle.tab.view;

public class ReloadTask implements Runnable {
    public final WkCircleTabFragment fragment;

    public ReloadTask(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WkCircleTabFragment.updateTabStrip(this.fragment);
    }
}
