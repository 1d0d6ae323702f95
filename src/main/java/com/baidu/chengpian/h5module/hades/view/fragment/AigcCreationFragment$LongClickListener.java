/*
 * Runs the fragment's function-limit check on every long press of the view it is attached to,
 * without consuming the event.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * 实现长按监听接口，用于处理长按事件
 *
 * 当长按时，交由当前Fragment处理
 */
public class AigcCreationFragment$LongClickListener implements View.OnLongClickListener {
    private AigcCreationFragment fragment;
    public AigcCreationFragment$LongClickListener(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 当长按时调用此方法
     *
     * @param v 长按的视图
     *          当长按时，此参数为当前长按的视图对象
     * @return 返回false，表示事件未被消费，允许后续事件继续处理
     *         当长按时，方法始终返回false，表示事件未被消费，允许后续事件继续处理
     */
    @Override
    public boolean onLongClick(View v) {
        LogUtils2.log("----888---onLongClick---");
        // The check runs before returning false, so it happens even though the view goes on with
        // its own long-press handling.
        AigcCreationFragment.checkFuncLimitOf(fragment);
        // 返回false，表示事件未被消费，允许后续事件继续处理
        return false;
    }
}
