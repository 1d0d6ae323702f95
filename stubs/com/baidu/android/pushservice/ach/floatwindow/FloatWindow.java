// Stand-in for the push SDK's float window type (com.baidu.android.pushservice.ach.floatwindow).
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public interface FloatWindow {
    int applyData(Context context, PushFloatWindowData data);

    WindowManager.LayoutParams getLayoutParams();

    View getView();

    boolean isDisplayable(PushFloatWindowData data);

    void setListener(FloatWindowController listener);

    default void bindData(PushFloatWindowData data) {
    }

    default void show(PushFloatWindowData data) {
        bindData(data);
    }
}
