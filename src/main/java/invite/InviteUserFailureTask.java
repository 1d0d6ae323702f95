/*
 * Reports a parse failure to the listener on the main thread, passing the HTTP status code and an
 * empty message.
 */
package invite;

public class InviteUserFailureTask implements Runnable {
    public final InviteUserParseTask parseTask;

    public InviteUserFailureTask(InviteUserParseTask parseTask) {
        this.parseTask = parseTask;
    }

    @Override
    public void run() {
        if (parseTask.callback.listener != null) {
            parseTask.callback.listener.onFailed(parseTask.code, "");
        }
    }
}
