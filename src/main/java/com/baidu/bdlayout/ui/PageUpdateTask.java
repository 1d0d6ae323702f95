package com.baidu.bdlayout.ui;

import state.ReaderState;

/**
 * Hands the screen the reader stands on to the page adapter. BDBookActivity posts it, debounced,
 * whenever the current screen changes.
 */
public class PageUpdateTask implements Runnable {
    public final BDBookActivity activity;

    public PageUpdateTask(BDBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateProgress(ReaderState.currentScreen);
    }
}
