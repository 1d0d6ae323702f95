/*
 * Wraps the caller's ResultCallback for publish requests and relays each onError and onSuccess
 * with the same code and data. It holds the presenter but never reads it.
 */
package app.publish;

import stats2.ResultCallback;

public class PublishCallbackForwarder extends ResultCallback {
    public final PublishPresenter presenter;
    public final ResultCallback callback;

    public PublishCallbackForwarder(PublishPresenter presenter, ResultCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(int i, Object data) {
        callback.onError(i, data);
    }

    @Override
    public void onSuccess(int i, Object data) {
        callback.onSuccess(i, data);
    }
}
