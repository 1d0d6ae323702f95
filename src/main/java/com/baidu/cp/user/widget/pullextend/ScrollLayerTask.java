/*
 * Runnable that captures a layout and an animate flag, so that expanding the bottom layer can be
 * posted and later run through CpScrollLayerLayout.callExpandBottomLayer.
 */
package com.baidu.cp.user.widget.pullextend;

public final class ScrollLayerTask implements Runnable {
    public final CpScrollLayerLayout layout;
    public final boolean animate;

    public ScrollLayerTask(CpScrollLayerLayout layout, boolean animate) {
        this.layout = layout;
        this.animate = animate;
    }

    @Override
    public final void run() {
        CpScrollLayerLayout.callExpandBottomLayer(layout, animate);
    }
}
