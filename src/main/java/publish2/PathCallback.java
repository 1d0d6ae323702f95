/*
 * Adapts a ResultCallback to the runnable's CompressResultCallback: both success and error cast
 * the data to String and forward it, ignoring the what code.
 */
package publish2;

import stats2.ResultCallback;

public class PathCallback extends ResultCallback {

    private final ImageCompressRunnable runnable;

    public PathCallback(ImageCompressRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onSuccess(int what, Object data) {
        ImageCompressRunnable.getCallback(runnable).onSuccess((String) data);
    }

    @Override
    public void onError(int what, Object data) {
        ImageCompressRunnable.getCallback(runnable).onFailure((String) data);
    }
}
