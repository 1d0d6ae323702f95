/*
 * A FloatWindowBase2 that keeps the FloatWindowManager it was built with. Its onDismiss override
 * hands this window to the dispatcher helper instead of inheriting the base behavior.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

public class DismissibleFloatWindow extends FloatWindowBase2 {

    public final FloatWindowManager manager;

    public DismissibleFloatWindow(FloatWindowManager manager, Context context) {
        super(context);
        this.manager = manager;
    }

    @Override
    public void onDismiss() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16173, this, null);
    }

}
