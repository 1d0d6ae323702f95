/*
 * Pairs a Runnable with a TransactionExecutor; run hands both to the static TransactionExecutor.a
 * rather than calling the task itself.
 */
package androidx.room;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class TransactionTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final Runnable task;

    public final TransactionExecutor executor;

    public TransactionTask(Runnable task, TransactionExecutor executor) {
        this.task = task;
        this.executor = executor;
    }

    @Override
    public final void run() {
        // Titan hotfix hook: a patch may replace this method.
        Interceptable interceptable = $ic;
        // A non-null invokeV result from an installed patch skips the call to a.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            TransactionExecutor.a(task, executor);
            return;
        }
    }
}
