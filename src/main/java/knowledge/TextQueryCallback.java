/*
 * Passes a text query's success or failure on to the caller's AiCheckBase. A missing callback is
 * ignored, and an exception raised inside it is printed rather than thrown on.
 */
package knowledge;

import app.base.AiCheckBase;
import app.download.StatusCallback;

public class TextQueryCallback extends StatusCallback {

    public final ArKnowledgeModel outer;
    public final AiCheckBase callback;

    public TextQueryCallback(ArKnowledgeModel arImageDetailBusiness, AiCheckBase callback) {
        super();
        outer = arImageDetailBusiness;
        this.callback = callback;
    }

    @Override
    public void onFailure(int errCode, String error) {
        // Unlike onSuccess, this first lets the base class handle the failure.
        super.onFailure(errCode, error);
        if (this.callback != null) {
            try {
                this.callback.onError(errCode, error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(int status, String desc) {
        if (this.callback != null) {
            try {
                // The status code and body text are forwarded without any parsing.
                this.callback.onSuccess(status, desc);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
