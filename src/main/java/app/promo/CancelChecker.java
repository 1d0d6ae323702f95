/*
 * Asks the server whether a cancellation has taken effect and reports the answer to a
 * CancelListener. checkCancelStatus starts the form POST, CancelStatusCallback decides the
 * outcome, and failures are dispatched through postCancelFailure on TaskExecutor2.
 */
package app.promo;

import app.ai.api.ActionRequest;
import app.httpclient.HttpClientManager2;
import app.util5.TaskExecutor2;

public class CancelChecker {

    public void checkCancelStatus(CancelListener listener) {
        ActionRequest request = new ActionRequest();
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(), new CancelStatusCallback(this, listener));
    }

    public final void postCancelFailure(CancelListener listener) {
        TaskExecutor2.execute(new CancelFailureRunnable(this, listener));
    }

    public interface CancelListener {
        void onCancelled();
        void onCancelFailed();
    }
}
