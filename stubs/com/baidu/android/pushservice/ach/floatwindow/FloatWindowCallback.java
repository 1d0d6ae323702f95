// Stand-in for the push SDK's float window callback (com.baidu.android.pushservice.ach.floatwindow).
package com.baidu.android.pushservice.ach.floatwindow;

public interface FloatWindowCallback {
    void onResult(int code);

    void onDismiss();

    void onUpdate(int code);

    void onShow();

    void onChange(int code);
}
