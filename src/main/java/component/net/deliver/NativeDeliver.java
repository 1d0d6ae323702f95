/*
 * Delivery that calls each callback method directly on the calling thread, with no queueing or
 * thread switch, so every callback finishes before its deliver method returns.
 */
package component.net.deliver;

import android.os.Handler;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

/**
 * 请求过程中发布
 * 
 */
public class NativeDeliver implements IDeliver {

    @Override
    public void deliverStart(BaseCallback callback) {
        callback.onStart();
    }

    @SuppressWarnings("unchecked")
	@Override
    public <T> void deliverSuccess(NetWorkCallback<T> callback, T data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverFail(BaseCallback callback, Exception e) {
        callback.onFail(e);
    }

    @Override
    public void deliverComplete(BaseCallback callback) {
        callback.onComplete();
    }

    @Override
    public void deliverCancel(BaseCallback callback) {
        callback.onCancel();
    }

    @Override
    public void deliverProgress(DownloadProgressCallback callback, long current, long total, int progress) {
        callback.onProgress(current, total, progress);
    }

    /**
     * Returns null because no handler is involved: delivery never leaves the caller's thread.
     */
    @Override
    public Handler getHandler() {
        return null;
    }

}
