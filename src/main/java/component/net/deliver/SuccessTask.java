/*
 * Runnable that hands result data to the callback's success hook when run; MainThreadDeliver posts
 * it so the hook runs on the handler's thread.
 */
package component.net.deliver;

import component.net.callback.NetWorkCallback;

/**
 * 网络请求成功发布
 * 
 */
public class SuccessTask implements Runnable {

    private final MainThreadDeliver owner;

    private final Object data;

    private final NetWorkCallback callback;

    public SuccessTask(MainThreadDeliver owner, NetWorkCallback callback, Object data) {
        this.owner = owner;
        this.callback = callback;
        this.data = data;
    }

    /**
     * The raw callback and Object data drop the type parameter, so this call is unchecked;
     * deliverSuccess pairs them under the same T.
     */
    @SuppressWarnings("unchecked")
	@Override
    public void run() {
        callback.onSuccess(data);
    }

}
