/*
 * Receives the result of the invite-user request. A failure goes straight to the listener on the
 * calling thread; a success hands the body to InviteUserParseTask on a background thread, which
 * parses it and reports back on the main thread.
 */
package invite;

import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;

import app.download.StatusCallback;
import app.util5.TaskExecutor2;

public class InviteUserCallback extends StatusCallback {
    public final InviteUserLoader loader;
    public final IBasicDataLoadListener listener;

    public InviteUserCallback(InviteUserLoader loader, IBasicDataLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public void onFailure(int statusCode, String body) {
        if (listener != null) {
            listener.onFailed(statusCode, body);
        }
    }

    @Override
    public void onSuccess(int statusCode, String body) {
        TaskExecutor2.runInBackground(new InviteUserParseTask(this, body, statusCode));
    }
}
