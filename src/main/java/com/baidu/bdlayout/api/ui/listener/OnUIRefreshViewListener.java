/*
 * Drives a refresh view: it sets or cancels refreshing, resets it, and takes touch events with raw
 * coordinates. It also decides whether to intercept an up or down drag, signals a trigger, and
 * receives fetched data keyed by url.
 */
package com.baidu.bdlayout.api.ui.listener;

import android.app.Activity;
import android.view.MotionEvent;

import ui.UiListener;

import java.util.Hashtable;

public interface OnUIRefreshViewListener extends UiListener {

    void setRefreshing(boolean isRefreshing);
    void onRefreshCancel();
    void onRefreshReset();

    /**
        brief                  下拉刷新控制，提供MotionEvent和真实点
        param #1   event       触摸事件
     */
    void onRefreshTouch(MotionEvent event, float rawX, float rawY);

    boolean onRefreshIntercept(boolean isDragUp, Activity activity);
    void onRefreshTriggered();

    //刷新获取到数据
    void onRefreshData( String url, Hashtable<Object, Object> data);

}
