/*
 * Runnable that passes a captured exception to the callback's failure hook; MainThreadDeliver
 * posts it so the hook runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.BaseCallback;

/**
 * 请求失败发布
 * 
 */
public class FailTask implements Runnable {

    private final MainThreadDeliver owner;

    private final BaseCallback callback;

    /**
     * The exception is captured at construction and handed unchanged to onFail when the posted
     * task finally runs.
     */
    private final Exception e;

    public FailTask(MainThreadDeliver owner, BaseCallback callback, Exception e) {
        this.owner = owner;
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        callback.onFail(e);
    }

}
