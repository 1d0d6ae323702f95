/*
 * Self-rescheduling task: each run calls the fragment's periodic update and then posts itself
 * again 2.5 seconds later, so it repeats until it is removed from the main-thread handler.
 */
package com.baidu.wkcircle.tab.view;

import ReaderServices.MainThreadHandler;

public class PeriodicTask implements Runnable {
    public final WkCircleTabFragment fragment;

    public PeriodicTask(WkCircleTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        WkCircleTabFragment.runPeriodicUpdate(this.fragment);
        MainThreadHandler.postDelayed((Runnable) this, 2500L);
    }
}
