/*
 * Declares how lifecycle, success and progress events are handed to callbacks, one method per
 * callback event, with getHandler exposing an Android Handler.
 */
package component.net.deliver;

import android.os.Handler;

import component.net.callback.BaseCallback;
import component.net.callback.DownloadProgressCallback;
import component.net.callback.NetWorkCallback;

public interface IDeliver {

    public Handler getHandler();

    public void deliverStart(BaseCallback callback);

    public void deliverComplete(BaseCallback callback);

    public void deliverFail(BaseCallback callback, Exception e);

    public void deliverCancel(BaseCallback callback);

    public <T> void deliverSuccess(final NetWorkCallback<T> callback, final T response);


    /**
     * networkSpeed is an int here, while DownloadProgressCallback.onProgress takes a long, so
     * passing it on widens it without loss.
     */
    public void deliverProgress(final DownloadProgressCallback callback,
                                final long currentBytes,
                                final long totalBytes,
                                final int networkSpeed);

}
