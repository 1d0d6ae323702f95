/*
 * Relays results to a wrapped ResultCallback. onError and onSuccess pass their code and data
 * through unchanged. The presenter is stored but never read here, and callback is used without a
 * null check.
 */
package app.publish;

import stats2.ResultCallback;

public class CommentCallbackForwarder extends ResultCallback {
    public final PublishPresenter presenter;
    public final ResultCallback callback;

    public CommentCallbackForwarder(PublishPresenter presenter, ResultCallback callback) {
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
