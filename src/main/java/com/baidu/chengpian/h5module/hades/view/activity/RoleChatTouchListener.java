/*
 * Routes touch events on a view to RoleChatH5Activity.accessOnWebViewTouch for the activity given
 * at construction.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸事件监听器
 */
public final class RoleChatTouchListener implements View.OnTouchListener {
    public final RoleChatH5Activity activity;

    public RoleChatTouchListener(RoleChatH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The boolean is returned unchanged, so it decides whether the touch is consumed.
        return RoleChatH5Activity.accessOnWebViewTouch(activity, view, event);
    }
}
