/*
 * Callback pair reporting an operation type and item, with or without a view.
 */
package com.baidu.chengpian.usercenter.focus.listener;

import android.view.View;

public interface OnItemStateChangeListener<T> {

    void onItemStateChanged(View view, int itemOpType, T t);

    void onItemStateRefresh(int itemOpType, T t);
}
