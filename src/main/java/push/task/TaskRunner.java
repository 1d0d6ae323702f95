/*
 * When run, reads the owner's executor, builds an InvokeResult from it and the silent flag, and
 * hands that together with the callback to the executor.
 */
package push.task;

public class TaskRunner implements Runnable {

    public PushClient owner;

    public AppConfigManager callback;

    public boolean silent;

    public TaskRunner(PushClient owner, AppConfigManager callback, boolean silent) {
        this.owner = owner;
        this.callback = callback;
        this.silent = silent;
    }

    @Override
    public void run() {
        PushExecutor executor = owner.executor;
        InvokeResult result = new InvokeResult(executor, silent);
        executor.execute(result, callback);
    }
}
