package app.tasks;

import taskcore.TaskSource;

import java.util.concurrent.Callable;

/** Runs the callable and hands its result or failure to the task source. */
public final class CallableRunnable implements Runnable {
    public final TaskUtils owner;
    public final TaskSource source;
    public final Callable callable;

    public CallableRunnable(TaskUtils owner, TaskSource source, Callable callable) {
        this.owner = owner;
        this.source = source;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            // Both checked and unchecked exceptions from call() fail the task instead of escaping
            // into the executor.
            source.setResult(callable.call());
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
