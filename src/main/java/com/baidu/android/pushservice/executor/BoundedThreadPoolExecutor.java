/*
 * A thread pool that keeps waiting work in a BoundedPriorityQueue and wraps each submitted
 * Runnable or Callable in a PriorityFutureTask. The queue can then order waiting work by the
 * priority of any NamedPriorityTask it carries. submit() calls newTaskFor and then execute, where
 * a nearly full queue is handled before the normal ThreadPoolExecutor path runs. Methods consult
 * the static $ic interceptor first and use its result when it returns one.
 */
package com.baidu.android.pushservice.executor;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BoundedThreadPoolExecutor extends ThreadPoolExecutor {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BoundedThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                     TimeUnit unit, BoundedPriorityQueue<Runnable> workQueue
    ) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue};
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
            }
        }
    }

    @Override
    public void execute(Runnable command) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, command) == null) {
            // Holding the executor's lock makes the size check, poll and offer below one step with
            // respect to other execute calls, though worker threads still take from the queue
            // concurrently.
            synchronized (this) {
                // 19 is one below the queue's cap of 20. While the pool can still grow, the
                // queue's head, its highest-priority task, is swapped for the new command and
                // passed to super.execute. That call starts a worker for it, queues it again, or
                // adds a non-core thread if the queue refuses it. At the maximum pool size every
                // waiting task is dropped instead, so the new command can be accepted.
                if (getQueue().size() >= 19) {
                    if (getPoolSize() < getMaximumPoolSize()) {
                        // Queue the new command and run the head of the queue instead
                        Runnable head = getQueue().poll();
                        getQueue().offer(command);
                        command = head;
                    } else {
                        getQueue().clear();
                    }
                }
                super.execute(command);
            }
        }
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // Returning a PriorityFutureTask rather than a plain FutureTask keeps the queue's elements
        // Comparable, which PriorityBlockingQueue needs in order to sort them.
        return (interceptable == null || (result =
                interceptable.invokeLL(1048577, this, runnable, t)) == null) ? new PriorityFutureTask<>(runnable, t) :
                (RunnableFuture) result.objValue;
    }

    @Override
    public <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        return (interceptable == null || (result = interceptable.invokeL(1048578, this, callable)) == null) ?
                new PriorityFutureTask<>(callable) : (RunnableFuture) result.objValue;
    }

    /**
     * Wraps a submitted Runnable or Callable and keeps it in task, so the comparison can read its
     * priority.
     */
    public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Object task;

        public PriorityFutureTask(Runnable runnable, V result) {
            super(runnable, result);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BoundedThreadPoolExecutor.this, runnable, result};
                interceptable.invokeUnInit(65536, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65536, context);
                    return;
                }
            }
            // Assigned only when no interceptor init body ran; a null task is compared as having
            // no priority.
            this.task = runnable;
        }

        public PriorityFutureTask(Callable<V> callable) {
            super(callable);
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                context.initArgs = new Object[]{BoundedThreadPoolExecutor.this, callable};
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                    return;
                }
            }
            this.task = callable;
        }

        public int comparePriority(PriorityFutureTask<V> another) {
            Interceptable interceptable = $ic;
            InterceptResult result;
            if (interceptable != null && (result = interceptable.invokeL(1048576, this, another)) != null) {
                return result.intValue;
            }

            // Subtracting this task's priority from the other's puts higher priorities first,
            // because PriorityBlockingQueue takes its smallest element first. With 5 here and 1
            // there, 1 - 5 = -4, so this task leads. Both are shorts, so the difference cannot
            // overflow. A null other sorts after this one, and any pair that are not both
            // NamedPriorityTasks ties at 0, leaving their order unspecified.
            if (this == another) {
                return 0;
            } else if (another == null) {
                return -1;
            } else if (task != null && another.task != null && task instanceof NamedPriorityTask && another.task instanceof NamedPriorityTask) {
                return ((NamedPriorityTask) another.task).getPriority() - ((NamedPriorityTask) task).getPriority();
            } else {
                return 0;
            }
        }

        @Override
        public int compareTo(Object o) {
            // Casts its argument, so comparing with anything but a PriorityFutureTask throws
            // ClassCastException.
            return comparePriority((PriorityFutureTask<V>) o);
        }
    }
}
