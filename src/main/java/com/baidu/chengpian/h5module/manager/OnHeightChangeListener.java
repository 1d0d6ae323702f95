package com.baidu.chengpian.h5module.manager;

import android.view.View;

public abstract class OnHeightChangeListener implements View.OnLayoutChangeListener {
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // reports the new and the old height on every layout pass
        int height = bottom - top;
        int oldHeight = oldBottom - oldTop;
        onLayoutSizeChanged(view, height, oldHeight);
    }

    /**
     * Called even when height equals oldHeight, so implementations that care only about real
     * changes must compare the two.
     */
    public abstract void onLayoutSizeChanged(View view, int height, int oldHeight);
}
