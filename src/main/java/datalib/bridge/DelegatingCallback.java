/*
 * Wraps a ResultCallback and forwards onError and onSuccess with the same status code and payload;
 * the stored bridge reference is never read by either method.
 */
package datalib.bridge;

import stats2.ResultCallback;

public class DelegatingCallback extends ResultCallback {

    public final DataLibBridge bridge;
    public final ResultCallback callback;

    public DelegatingCallback(DataLibBridge bridge, ResultCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onError(int statusCode, Object data) {
        callback.onError(statusCode, data);
    }

    @Override
    public void onSuccess(int statusCode, Object response) {
        callback.onSuccess(statusCode, response);
    }
}
