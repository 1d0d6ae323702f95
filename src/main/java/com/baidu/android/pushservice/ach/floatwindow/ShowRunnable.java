/*
 * Counterpart of HideRunnable for showing. The manager's constructor creates one bound to itself,
 * and run hands it to the dispatcher helper.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

public class ShowRunnable implements Runnable {

    public final FloatWindowManager manager;

    public ShowRunnable(FloatWindowManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16087, this, null);
    }

}
