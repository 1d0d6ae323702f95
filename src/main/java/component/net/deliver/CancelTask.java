/*
 * Runnable that calls the callback's cancel hook when run; MainThreadDeliver posts it so the hook
 * runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.BaseCallback;

/**
 * 取消任务发布
 * 
 */
public class CancelTask implements Runnable {

    private final MainThreadDeliver owner;

    private final BaseCallback callback;

    public CancelTask(MainThreadDeliver owner, BaseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onCancel();
    }

}
