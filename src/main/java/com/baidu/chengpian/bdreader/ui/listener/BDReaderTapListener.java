package com.baidu.chengpian.bdreader.ui.listener;

import android.view.MotionEvent;

/**
 * 点击监听器
 */
public interface BDReaderTapListener {

    /**
     * 点击回调
     *
     * @param event 点击事件
     * @return true----拦截
     * false----不拦截
     */
    boolean onTap(MotionEvent event);
}
