/*
 * Copies every argument of a show request into final fields so the request can run later as a
 * Runnable. These are the manager, Context, data, target FloatWindow, delay, auto-hide flag and
 * callback. Its run method passes this task to the dispatcher helper.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

public class ShowTask implements Runnable {

    public final FloatWindowManager manager;

    public final Context context;

    public final PushFloatWindowData data;

    public final FloatWindow floatWindow;

    /**
     * Same long type as the delay accepted by showInternal and showWithOptions.
     */
    public final long delay;

    public final boolean autoHide;

    public final FloatWindowCallback callback;

    public ShowTask(FloatWindowManager manager, Context context, PushFloatWindowData data, FloatWindow floatWindow,
            long delay, boolean autoHide, FloatWindowCallback callback) {
        this.manager = manager;
        this.context = context;
        this.data = data;
        this.floatWindow = floatWindow;
        this.delay = delay;
        this.autoHide = autoHide;
        this.callback = callback;
    }

    @Override
    public void run() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16081, this, null);
    }

}
