/*
 * Drawer reset callback: on a reset click it animates the layout's offset back to 0 over 10 ms and
 * asks the listener for the light bar font.
 */
package com.baidu.cpnewworks.view.pullextend;

public class LayerResetHandler implements CpLayerLayout.ResetListener {

    public final CpScrollLayerLayout scrollLayout;

    public LayerResetHandler(CpScrollLayerLayout scrollLayout) {
        this.scrollLayout = scrollLayout;
    }

    @Override
    public void onResetClicked() {
        scrollLayout.scrollToPosition(0, 10);
        if (scrollLayout.mTabUpdateListener != null) {
            scrollLayout.mTabUpdateListener.changeBarFontColor(false);
        }
    }
}
