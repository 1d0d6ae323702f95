/*
 * Forwards a ResultCallback outcome to H5ShareController's current listener, and does nothing when
 * no listener is set.
 */
package app.share3;

import stats2.ResultCallback;

import app.share4.H5ShareController;

public class SimpleShareCallback extends ResultCallback {
    public final H5ShareHandler handler;

    public SimpleShareCallback(H5ShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(int reqId, Object data) {
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onSuccess();
        }
    }

    @Override
    public void onError(int errNo, Object data) {
        // The base handler runs first. The data must be a String or null, or the cast throws
        // ClassCastException.
        super.onError(errNo, data);
        if (H5ShareController.getInstance().listener != null) {
            H5ShareController.getInstance().listener.onFail((String) data);
        }
    }

}
