/*
 * Fades the activity's dim backdrop while the user swipes the page away, mapping drag progress
 * onto a color between the dimmed and transparent ends.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Color;

import com.baidu.chengpian.h5module.hades.view.widget.SwipeBackLayout;

public class DragProgressListener implements SwipeBackLayout.OnDragProgressListener {
    private final WKAigcHistoryH5Activity owner;

    public DragProgressListener(WKAigcHistoryH5Activity owner) {
        this.owner = owner;
    }

    @Override
    public void onDragProgress(float progress) {
        try {
            int startColor = Color.parseColor("#99000000");
            int endColor   = Color.parseColor("#00000000");
            // Progress 0 gives #99000000, 1 gives fully transparent, and 0.5 gives black at
            // roughly half the starting alpha. Any exception leaves the previous color in place.
            int color = (int) WKAigcHistoryH5Activity.getColorEvaluator(owner).evaluate(progress, startColor, endColor);
            WKAigcHistoryH5Activity.getActivityLayout(owner).setBackgroundColor(color);
        } catch (Exception ignored) {
        }
    }
}
