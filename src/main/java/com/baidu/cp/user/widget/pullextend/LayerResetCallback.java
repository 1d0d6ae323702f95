/*
 * Passes CpLayerLayout's reset request back to the owning layout: execute animates the top layer
 * to offset 0 over 10 ms and tells the listener to hide the bottom view.
 */
package com.baidu.cp.user.widget.pullextend;

public class LayerResetCallback implements CpLayerLayout.ResetCallback {
    private final CpScrollLayerLayout owner;

    public LayerResetCallback(CpScrollLayerLayout owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        owner.scrollToWithDuration(0, 10);
        if (null != owner.mTabUpdageLister) {
            owner.mTabUpdageLister.setBottomVisible(false);
        }
    }
}
