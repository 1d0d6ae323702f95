/*
 * Built by SourceDocCopyPresenter.wrapCallback to send one verification result to two listeners:
 * errors go only to the AiCheckBase, while successes go to the AiCheckBase and then to the
 * StatusCallback of the original download or convert call.
 */
package sourcedoc;

import app.base.AiCheckBase;
import app.download.StatusCallback;

public class ForwardingCallback extends AiCheckBase {
    public final SourceDocCopyPresenter presenter;
    public final AiCheckBase aiCheck;
    public final StatusCallback statusCallback;

    public ForwardingCallback(
            final SourceDocCopyPresenter presenter, final AiCheckBase aiCheckBase, final StatusCallback callback) {
        super();
        this.presenter = presenter;
        this.aiCheck = aiCheckBase;
        this.statusCallback = callback;
    }

    @Override
    public void onError(int code, Object data) {
        if (aiCheck != null) {
            aiCheck.onError(code, data);
        }
    }

    @Override
    public void onSuccess(int code, Object data) {
        if (aiCheck != null) {
            aiCheck.onSuccess(code, data);
        }
        if (statusCallback != null) {
            // The StatusCallback gets data as a String; ResultForwardCallback and
            // CopyDocResultCallback pass the raw response body here.
            statusCallback.onSuccess(code, (String) data);
        }
    }
}
