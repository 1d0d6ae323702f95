/*
 * Finishes the translation display. It hides the loading views, shows the content with the given
 * text, rebuilds the adapter's items and requests a new layout. As a Runnable, it keeps its inputs
 * in final fields until it runs.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.view.Gravity;
import android.view.View;

/**
 * Swaps the bar from its loading state to showing text. Which group of views changes depends on
 * isBottomAnchored.
 */
public class BDReaderSelectFlowBar$UpdateViewTask implements Runnable {
    /**
     * When true, the title is hidden and the text is centered. When false, the title shows and the
     * text starts at the leading edge.
     */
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
        // The flag is set before any view changes, so the requestLayout at the end triggers a new
        // measure.
        this.flowBar.needsMeasure = true;
        if (this.flowBar.isBottomAnchored) {
            // Gravity.START follows layout direction.
            if (this.centered) {
                this.flowBar.translateTitleAbove.setVisibility(View.GONE);
                this.flowBar.translateContentAbove.setGravity(Gravity.CENTER);
            } else {
                this.flowBar.translateTitleAbove.setVisibility(View.VISIBLE);
                this.flowBar.translateContentAbove.setGravity(Gravity.START);
            }
            this.flowBar.loadingAbove.setVisibility(View.GONE);
            this.flowBar.loadingContainerAbove.setVisibility(View.GONE);
            this.flowBar.contentContainerAbove.setVisibility(View.VISIBLE);
            this.flowBar.translateContentAbove.setText(this.text);
        } else {
            // This branch mirrors the one above step for step, so a change to one group of views
            // usually needs the same change in the other.
            if (this.centered) {
                this.flowBar.translateTitleBelow.setVisibility(View.GONE);
                this.flowBar.translateContentBelow.setGravity(Gravity.CENTER);
            } else {
                this.flowBar.translateTitleBelow.setVisibility(View.VISIBLE);
                this.flowBar.translateContentBelow.setGravity(Gravity.START);
            }
            this.flowBar.loadingBelow.setVisibility(View.GONE);
            this.flowBar.loadingContainerBelow.setVisibility(View.GONE);
            this.flowBar.contentContainerBelow.setVisibility(View.VISIBLE);
            this.flowBar.translateContentBelow.setText(this.text);
        }
        // The items are rebuilt after the content is in place, so the adapter holds the new state
        // before the layout pass.
        this.flowBar.adapter.setData(this.flowBar.buildFlowBarItems(true));
        // needsMeasure is set, so the next layout places the bar again for its new height.
        this.flowBar.requestLayout();
    }
}
