package com.baidu.chengpian.debugtool.demo.activity;

import android.view.View;
import android.widget.RadioGroup;

/**
 * 选项切换监听器类。
 * <p>
 * 当 RadioGroup 的选中项改变时，此监听器会
 * 调用 {@link DebugOpenWidgetActivity#onImageSourceChanged(View, View, RadioGroup, int)} 方法进行处理。
 * </p>
 */
public final class ViewCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final View firstView;
    public final View secondView;

    public ViewCheckedChangeListener(View firstView, View secondView) {
        this.firstView = firstView;
        this.secondView = secondView;
    }

    /**
     * 当选项改变时调用此方法。
     *
     * @param group     RadioGroup 视图
     * @param checkedId 当前选中项的ID
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is forwarded unchanged, together with the two views captured at construction.
        DebugOpenWidgetActivity.onImageSourceChanged(firstView, secondView, group, checkedId);
    }
}
