/*
 * Moves the reader pager to the item matching a point in the document. It needs a pager and
 * session data of type ReaderSessionData, and otherwise does nothing. The data computes a pixel
 * offset for the given position and extent, which is converted to dp, shifted and clamped before
 * it reaches setCurrentItem2.
 */
package com.baidu.bdlayout.ui;

import controller.ReaderController;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import model.ReaderSessionData;

public class ScrollToPositionTask implements Runnable {
    public final PageScrollHelper helper;
    public final int xPos;
    public final int yPos;
    public final int extent;

    public ScrollToPositionTask(PageScrollHelper helper, int xPos, int yPos, int extent) {
        this.helper = helper;
        this.xPos = xPos;
        this.yPos = yPos;
        this.extent = extent;
    }

    @Override
    public void run() {
        if (this.helper.activity.pager == null
                || !ReaderController.getInstance().getDataHolder().hasData()
                || !(ReaderController.getInstance().getDataHolder()
                .document instanceof ReaderSessionData)) return;

        ReaderSessionData data = (ReaderSessionData) ReaderController.getInstance()
                .getDataHolder().document;
        // xPos and yPos are each passed twice, with 0 and false in the remaining slots.
        int offset = data.computeOffset(xPos, yPos, 0, xPos, yPos, extent, false);
        // The offset in dp, rounded, less 30. For example, 45.7 dp gives 16, and any value up to
        // 30 clamps to 0 below.
        int idx = DensityUtils2.px2dp(this.helper.activity.getApplicationContext(), offset) - 30;

        if (idx <= 0) {
            idx = 0;
        }

        this.helper.activity.pager.setCurrentItem2(idx);
    }
}
