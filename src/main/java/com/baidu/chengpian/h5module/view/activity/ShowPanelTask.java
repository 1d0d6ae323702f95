/*
 * Runnable that shows or hides the data-lib panel with the stored visibility and animation flags,
 * then asks the activity to update the exclusive rectangle for the panel's new state.
 */
package com.baidu.chengpian.h5module.view.activity;

public class ShowPanelTask implements Runnable {
    public final OnlineH5Activity owner;
    public final boolean visible;
    public final boolean animate;

    public ShowPanelTask(OnlineH5Activity onlineH5Activity, boolean show, boolean animated) {
        this.owner = onlineH5Activity;
        this.visible = show;
        this.animate = animated;
    }

    @Override
    public void run() {
        OnlineH5Activity.getDataLibPanel(this.owner).show(this.visible, this.animate);
        OnlineH5Activity.updateExclusiveRect(this.owner);
    }
}
