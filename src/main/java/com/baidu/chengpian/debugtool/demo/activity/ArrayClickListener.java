package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;

/**
 * 携带字符串数组的点击监听器类。
 * <p>
 * 当用户点击特定视图时，此监听器会
 * 调用 {@link DebugOpenWidgetActivity#onApplyImageUrlsClicked(DebugOpenWidgetActivity, String[], View)} 方法进行处理。
 * </p>
 */
public final class ArrayClickListener implements View.OnClickListener {
    public final DebugOpenWidgetActivity activity;
    public final String[] items;

    /**
     * The array reference is kept as given, so later changes the caller makes to its elements are
     * seen on the next click.
     */
    public ArrayClickListener(DebugOpenWidgetActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 当视图被点击时调用此方法。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        DebugOpenWidgetActivity.onApplyImageUrlsClicked(activity, items, v);
    }
}
