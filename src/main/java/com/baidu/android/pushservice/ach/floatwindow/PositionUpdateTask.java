/*
 * Captures a manager, a target x and y, and a Context at construction, so a position change can
 * run later as a Runnable. Its run method hands this task to the dispatcher helper.
 */
package com.baidu.android.pushservice.ach.floatwindow;

import android.content.Context;

import com.baidu.protect.sdk.A15740ea32593d70ade99228e59f86e4ae6014993;

/**
  * 位置更新任务
  */
public class PositionUpdateTask implements Runnable {

    public final FloatWindowManager manager;

    public final int x;

    public final int y;

    public final Context context;

    public PositionUpdateTask(FloatWindowManager manager, int x, int y, Context context) {
        this.manager = manager;
        this.x = x;
        this.y = y;
        this.context = context;
    }

    @Override
    public void run() {
        A15740ea32593d70ade99228e59f86e4ae6014993.v(-16176, this, null);
    }

}
