package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

/**
 * Pulls the bottom layer out, animated while refreshing and at once otherwise.
 */
public final class PullRefreshingRunnable implements Runnable {

    public final ScrollLayerLayout layout;
    public final boolean refreshing;

    public PullRefreshingRunnable(ScrollLayerLayout layout, boolean refreshing) {
        this.layout = layout;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        ScrollLayerLayout.expandLayer(layout, refreshing);
    }
}
