// Stand-in for the push SDK's handler-posted task (com.baidu.android.pushservice.executor).
package com.baidu.android.pushservice.executor;

import android.os.Handler;

public abstract class HandlerTask implements Runnable {
    public final long delay;
    public Handler handler;

    public HandlerTask(long delay) {
        this.delay = delay;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
