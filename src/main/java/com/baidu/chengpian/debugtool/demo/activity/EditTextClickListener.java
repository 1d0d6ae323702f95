/*
 * Forwards a click to DebugOpenWidgetActivity.onAddCustomUrlClicked, passing the activity and the
 * edit box captured at construction along with the clicked view.
 */
package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.EditText;

/**
 * 携带编辑框的点击监听器类。
 * <p>
 * 当用户点击特定视图时，此监听器会
 * 调用 {@link DebugOpenWidgetActivity#onAddCustomUrlClicked(DebugOpenWidgetActivity, EditText, View)} 方法进行处理。
 * </p>
 */
public final class EditTextClickListener implements View.OnClickListener {
    public final DebugOpenWidgetActivity activity;
    public final EditText editText;

    public EditTextClickListener(DebugOpenWidgetActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    /**
     * 当视图被点击时调用此方法。
     *
     * @param v 被点击的视图
     */
    @Override
    public final void onClick(View v) {
        // Both fields are fixed at construction, so every click hands the same activity and edit
        // box to the static handler.
        DebugOpenWidgetActivity.onAddCustomUrlClicked(activity, editText, v);
    }
}
