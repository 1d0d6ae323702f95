package com.baidu.cpnewworks.view.pullextend;

/**
 * Posted by CpScrollLayerLayout.doPullRefreshing: scrolls the layout to its bottom layer, animated
 * when the layer is to be shown expanded.
 */
public class PullRefreshTask implements Runnable {

    public final CpScrollLayerLayout scrollLayout;
    public final boolean isExpand;

    public PullRefreshTask(CpScrollLayerLayout scrollLayout, boolean isExpand) {
        this.scrollLayout = scrollLayout;
        this.isExpand = isExpand;
    }

    @Override
    public void run() {
        scrollLayout.scrollToBottomView(isExpand);
    }
}
