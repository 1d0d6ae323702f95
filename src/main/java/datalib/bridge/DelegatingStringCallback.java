/*
 * Wraps a StatusCallback and forwards onFailure and onSuccess with the same id and text unchanged;
 * the stored bridge reference is not used by either method.
 */
package datalib.bridge;

import app.download.StatusCallback;

public class DelegatingStringCallback extends StatusCallback {
    public final DataLibBridge bridge;
    public final StatusCallback callback;

    public DelegatingStringCallback(DataLibBridge bridge, StatusCallback callback) {
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public void onFailure(int id, String text) {
        callback.onFailure(id, text);
    }

    @Override
    public void onSuccess(int id, String text) {
        callback.onSuccess(id, text);
    }
}
