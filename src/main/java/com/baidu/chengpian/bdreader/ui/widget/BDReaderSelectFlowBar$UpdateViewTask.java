package com.baidu.chengpian.bdreader.ui.widget;

import com.baidu.chengpian.base.config.WKConfig;

/**
 * Swaps the bar from its loading state to showing text. Which group of views changes depends on
 * translateRootAbove.
 */
public class BDReaderSelectFlowBar$UpdateViewTask implements Runnable {
    public final boolean centered;
    public final BDReaderSelectFlowBar flowBar;
    public final String text;

    public BDReaderSelectFlowBar$UpdateViewTask(BDReaderSelectFlowBar flowBar, boolean centered, String text) {
        this.flowBar = flowBar;
        this.centered = centered;
        this.text = text;
    }

    @Override
    public void run() {
        BDReaderSelectFlowBar.arrowDown(this.flowBar, true);
        if (BDReaderSelectFlowBar.translateRootAbove(this.flowBar)) {
            // 8 is View.GONE and 0 is View.VISIBLE. Gravity 17 is Gravity.CENTER, and 8388611 is
            // Gravity.START, which follows layout direction.
            if (this.centered) {
                BDReaderSelectFlowBar.translateRootBelow(this.flowBar).setVisibility(8);
                BDReaderSelectFlowBar.contentContainerAbove(this.flowBar).setGravity(17);
            } else {
                BDReaderSelectFlowBar.translateRootBelow(this.flowBar).setVisibility(0);
                BDReaderSelectFlowBar.contentContainerAbove(this.flowBar).setGravity(8388611);
            }
            BDReaderSelectFlowBar.contentContainerBelow(this.flowBar).setVisibility(8);
            BDReaderSelectFlowBar.loadingContainerAbove(this.flowBar).setVisibility(8);
            BDReaderSelectFlowBar.funList(this.flowBar).setVisibility(0);
            BDReaderSelectFlowBar.contentContainerAbove(this.flowBar).setText(this.text);
        } else {
            // Mirrors the branch above for the other view group, with the same centered and
            // start-aligned rule.
            if (this.centered) {
                BDReaderSelectFlowBar.loadingAbove(this.flowBar).setVisibility(8);
                BDReaderSelectFlowBar.loadingBelow(this.flowBar).setGravity(17);
            } else {
                BDReaderSelectFlowBar.loadingAbove(this.flowBar).setVisibility(0);
                BDReaderSelectFlowBar.loadingBelow(this.flowBar).setGravity(8388611);
            }
            BDReaderSelectFlowBar.listener(this.flowBar).setVisibility(8);
            BDReaderSelectFlowBar.selectedText(this.flowBar).setVisibility(8);
            BDReaderSelectFlowBar.pendingText(this.flowBar).setVisibility(0);
            BDReaderSelectFlowBar.loadingBelow(this.flowBar).setText(this.text);
        }
        // Runs in both branches, so the data is updated whichever view group was shown.
        BDReaderSelectFlowBar.needsLayout(this.flowBar).setData(BDReaderSelectFlowBar.networkErrorText(this.flowBar, true));
        // The refresh is config-gated, but the views and data above are updated regardless.
        if (WKConfig.getInstance().isFlowBarRefreshEnabled()) {
            this.flowBar.refreshFlowBar();
        }
    }
}
