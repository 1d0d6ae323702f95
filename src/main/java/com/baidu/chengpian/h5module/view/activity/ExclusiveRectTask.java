/*
 * Runnable that computes, in screen coordinates, the smallest rectangle enclosing the activity's
 * data-lib panel and exclusive-area view, and hands it to the WKFloatingView bound to the
 * activity.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.graphics.Rect;

import com.baidu.chengpian.uniformcomponent.ui.widget.WKFloatingView;

public class ExclusiveRectTask implements Runnable {
    public final OnlineH5Activity owner;
    public ExclusiveRectTask(OnlineH5Activity onlineH5Activity) {
        this.owner = onlineH5Activity;
    }

    // Marks the screen area covered by both views as off-limits for the floating view.
    @Override
    public void run() {
        try {
            int[] panelLocation = new int[2];
            OnlineH5Activity.getDataLibPanel(this.owner).getLocationOnScreen(panelLocation);
            // Rect takes (left, top, right, bottom), so a panel at (0, 1500) sized 1080 by 300
            // gives (0, 1500, 1080, 1800).
            Rect rect = new Rect(panelLocation[0], panelLocation[1], panelLocation[0] + OnlineH5Activity.getDataLibPanel(this.owner).getWidth(), panelLocation[1] + OnlineH5Activity.getDataLibPanel(this.owner).getHeight());
            int[] exclusiveLocation = new int[2];
            OnlineH5Activity.getExclusiveAreaView(this.owner).getLocationOnScreen(exclusiveLocation);
            // union enlarges rect in place to cover both boxes; adding (0, 1400, 200, 1500) to the
            // rect above yields (0, 1400, 1080, 1800).
            rect.union(new Rect(exclusiveLocation[0], exclusiveLocation[1], exclusiveLocation[0] + OnlineH5Activity.getExclusiveAreaView(this.owner).getWidth(), exclusiveLocation[1] + OnlineH5Activity.getExclusiveAreaView(this.owner).getHeight()));
            WKFloatingView.with(this.owner).setExclusiveRect(rect);
        } catch (Exception e) {
            // On any failure, such as a null view, setExclusiveRect is not called.
            e.printStackTrace();
        }
    }
}
