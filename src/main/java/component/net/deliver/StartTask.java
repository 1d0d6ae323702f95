/*
 * Runnable that calls the callback's start hook when run; MainThreadDeliver posts it so the hook
 * runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.BaseCallback;

/**
 * 请求开始发布
 * 
 */
public class StartTask implements Runnable {

    private final MainThreadDeliver owner;

    private final BaseCallback callback;

    public StartTask(MainThreadDeliver owner, BaseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onStart();
    }

}
