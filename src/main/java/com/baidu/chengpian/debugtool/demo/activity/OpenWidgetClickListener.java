package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 点击监听器类。
 * <p>
 * 当用户点击特定视图时，该监听器会通过传入的 {@link DebugOpenWidgetActivity} 实例、文本内容以及容器引用，
 * 调用 {@link DebugOpenWidgetActivity#onRemoveCustomUrlRowClicked(DebugOpenWidgetActivity, String, LinearLayout, View)}
 * 方法进行处理。
 * </p>
 */
public final class OpenWidgetClickListener implements View.OnClickListener {
    public final DebugOpenWidgetActivity activity;
    public final String text;
    public final LinearLayout container;

    public OpenWidgetClickListener(DebugOpenWidgetActivity activity, String text, LinearLayout container) {
        this.activity = activity;
        this.text = text;
        this.container = container;
    }

    /**
     * 当视图被点击时调用此方法。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // text and container are captured when the listener is built. Each click passes those same
        // values, not values read at click time.
        DebugOpenWidgetActivity.onRemoveCustomUrlRowClicked(activity, text, container, v);
    }
}
