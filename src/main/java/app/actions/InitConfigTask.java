/*
 * Carries one reply to InitConfigCallback.dispatchResponse, so parsing and caching run through
 * TaskExecutor2 instead of inside onSuccess.
 */
package app.actions;

public final class InitConfigTask implements Runnable {
    private final InitConfigCallback callback;
    private final String response;

    public InitConfigTask(InitConfigCallback InitConfigCallback, String response) {
        this.callback = InitConfigCallback;
        this.response = response;
    }

    public final void run() {
        InitConfigCallback.dispatchResponse(this.callback, this.response);
    }
}
