/*
 * Wraps a plain Runnable as a never-canceled processor whose run ignores its input and always
 * returns null.
 */
package app.task5;

import app.task4.CancelableProcessor;

public class RunnableTask<Input, Output> implements CancelableProcessor<Input, Output> {
    public Runnable runnable;

    public RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean isCanceled() {
        // Reports false even after onCancel, since cancelling has no effect here.
        return false;
    }

    @Override
    public void onCancel() {
        // Nothing to cancel.
    }

    @Override
    public Output run(Input input) {
        this.runnable.run();
        return null;
    }
}
