/*
 * Passes the reply to SourceDocCopyPresenter.openDoc straight to the caller's StatusCallback
 * without parsing it; when the caller passed null, both success and failure are dropped.
 */
package sourcedoc;

import app.download.StatusCallback;

public class DelegatingCallback extends StatusCallback {
    public final SourceDocCopyPresenter presenter;
    public final StatusCallback callback;

    public DelegatingCallback(
            final SourceDocCopyPresenter presenter, final StatusCallback callback) {
        super();
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String responseString) {
        if (callback != null) {
            callback.onFailure(statusCode, responseString);
        }
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (callback != null) {
            callback.onSuccess(statusCode, responseString);
        }
    }
}
