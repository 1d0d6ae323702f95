package com.baidu.chengpian.aicollectmodule.listener;

import android.view.View;

/**
 * 页面元素的点击监听事件
 */
public interface OnItemClickListener {

    /**
     * item项的点击回调
     *
     * @param view
     * @param position
     * @param data
     */
    void onItemClick(View view, int position, Object data);

}
