/*
 * Connects the layer's reset callback to its ScrollLayerLayout. A reset click scrolls the layout
 * back to 0 and, when a bar color listener is registered, passes it false.
 */
package com.baidu.chengpian.h5module.hades.view.widget.pullextend;

public class LayerResetListener implements LayerLayout.ResetListener {

    private final ScrollLayerLayout scrollLayerLayout;

    public LayerResetListener(ScrollLayerLayout scrollLayerLayout) {
        this.scrollLayerLayout = scrollLayerLayout;
    }

    /**
     * 点击复位监听
     */
    @Override
    public void onResetClicked() {
        // With a 10 ms duration the animator reaches 0 on its second step, about 10 ms after its
        // first run.
        ScrollLayerLayout.smoothScrollLayerTo(scrollLayerLayout,0, 10);
        if (ScrollLayerLayout.getTabLister(scrollLayerLayout) != null) {
            ScrollLayerLayout.getTabLister(scrollLayerLayout).changeBarFontColor(false);
        }
    }
}
