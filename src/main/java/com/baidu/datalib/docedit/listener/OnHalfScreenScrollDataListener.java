/*
 * Forwards scroll touch events and scroll data as JSON. onScrollEnd is optional and does nothing
 * by default.
 */
package com.baidu.datalib.docedit.listener;

import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;

public interface OnHalfScreenScrollDataListener {
    void onScrollTouch(MotionEvent event);

    void onScrollData(JSONObject jsonObject);

    default void onScrollEnd(){

    }
}
