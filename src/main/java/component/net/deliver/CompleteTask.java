/*
 * Runnable that calls the callback's completion hook when run; MainThreadDeliver posts it so the
 * hook runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.BaseCallback;

/**
 * 请求完成发布
 * 
 */
public class CompleteTask implements Runnable {

    private final MainThreadDeliver owner;

    private final BaseCallback callback;

    public CompleteTask(MainThreadDeliver owner, BaseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }

}
