/*
 * Helpers around Task. await reads the outcome of a task that has already finished, and callAsync
 * runs a Callable on an executor and reports to a TaskSource. checkNotMainThread rejects calls
 * made on the Android main thread. LatchListener releases a one-shot latch on success, failure or
 * cancel.
 */
package app.tasks;

import android.os.Looper;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import taskcore.TaskSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TaskUtils {
    public TaskUtils() {
    }

    /**
     * Does not block. A task that is unfinished, canceled or failed throws ExecutionException
     * carrying its exception, which may be null.
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public final <TResult> Task<TResult> callAsync(Executor executor, Callable<TResult> callable) {
        TaskSource taskSource = new TaskSource();
        try {
            // If the executor rejects the runnable, the exception is set at once, so the returned
            // task still completes.
            executor.execute(new CallableRunnable(this, taskSource, callable));
        } catch (Exception e) {
            taskSource.setException(e);
        }
        return taskSource.getTask();
    }

    public static void checkNotMainThread(String str) {
        // A thread without a looper gets null here and passes the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(str);
        }
    }

    /** Listener that releases its latch once the task ends in any way. */
    public static final class LatchListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
        public CountDownLatch latch;

        public LatchListener() {
            // A count of 1 lets the first callback release the waiters; later callbacks leave the
            // count at zero.
            latch = new CountDownLatch(1);
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }
}
