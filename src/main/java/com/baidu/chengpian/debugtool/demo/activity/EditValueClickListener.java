package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.EditText;

/**
 * EditValueClickListener 实现了 View.OnClickListener 接口。
 * <p>
 * 该类的实例在视图被点击时触发，并调用 DebugOpenWidgetActivity 中的方法进行处理。
 */
public final class EditValueClickListener implements View.OnClickListener {
    public final DebugOpenWidgetActivity activity;
    public final EditText editText;
    public final long time;

    /**
     * 构造函数，初始化 EditValueClickListener 对象。
     *
     * @param activity  DebugOpenWidgetActivity 的实例
     * @param editText  包含时间的编辑框
     * @param time      时间
     */
    public EditValueClickListener(DebugOpenWidgetActivity activity, EditText editText, long time) {
        this.activity = activity;
        this.editText = editText;
        this.time = time;
    }

    /**
     * 当视图被点击时触发，调用 DebugOpenWidgetActivity 中的处理方法。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // time is captured once and passed unchanged on every click. The EditText is passed by
        // reference and may hold newer input.
        DebugOpenWidgetActivity.onApplyIntervalClicked(activity, editText, time, v);
    }
}
