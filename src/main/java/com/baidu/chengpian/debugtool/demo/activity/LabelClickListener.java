package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.LinearLayout;

/**
 * LabelClickListener 实现了 View.OnClickListener 接口。
 * <p>
 * 该类的实例在视图被点击时触发，并调用 DebugOpenWidgetActivity 中的方法进行处理。
 */
public final class LabelClickListener implements View.OnClickListener {
    public final DebugOpenWidgetActivity activity;
    public final String label;
    public final LinearLayout container;

    /**
     * 构造函数，初始化 LabelClickListener 对象。
     *
     * @param activity  DebugOpenWidgetActivity 的实例
     * @param label     标签文本
     * @param container 容器布局
     */
    public LabelClickListener(DebugOpenWidgetActivity activity, String label, LinearLayout container) {
        this.activity = activity;
        this.label = label;
        this.container = container;
    }

    /**
     * 当视图被点击时触发，调用 DebugOpenWidgetActivity 中的处理方法。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // label and container are fixed per listener, so each removable row needs its own instance
        // built with that row's values.
        DebugOpenWidgetActivity.onRemoveGalleryPathRowClicked(activity, label, container, v);
    }
}
