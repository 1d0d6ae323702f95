/*
 * A click listener tied to one RedEnvFloatWindow. Each click forwards this listener and the
 * clicked view to the dispatcher helper, which gives it access to the window.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.view.View;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

/**
 * 红包样式窗口点击监听器
 */
public class RedEnvClickListener implements View.OnClickListener {

    public final RedEnvFloatWindow window;

    public RedEnvClickListener(RedEnvFloatWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16142, this, view);
    }
}
