/*
 * A FloatWindowBase whose root view is inflated from the red-envelope notification layout at
 * construction. Its bindData method forwards the push data to the dispatcher helper.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.LayoutInflater;

import com.baidu.android.pushservice.R;
import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

/**
  * 红包样式的悬浮窗口实现
  */
public class RedEnvFloatWindow extends FloatWindowBase {

    public static final String TAG = "i";

    public RedEnvFloatWindow(Context context) {
        super();
        this.context = context;
        // Inflated with a null parent, so the layout's root layout_* attributes are ignored until
        // the view is attached to a window or parent.
        this.rootView = LayoutInflater.from(context)
                .inflate(R.layout.bd_push_notification_red_env_style, null);
    }

    @Override
    public void bindData(PushFloatWindowData data) {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16141, this, data);
    }

}
