/*
 * A Runnable base class carrying a priority and an optional thread name. run() applies the name to
 * the running thread and then calls the subclass's doWork(). BoundedThreadPoolExecutor's
 * PriorityFutureTask reads getPriority() to order queued work, with larger values first.
 */
package com.baidu.android.pushservice.executor;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public abstract class NamedPriorityTask implements Runnable {
    /**
     * Higher values run earlier while queued in the pool.
     */
    public short priority;
    public String threadName;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public NamedPriorityTask(String name, short priority) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{name, priority};
            interceptable.invokeUnInit(65537, context);
            // If the interceptor's init context has flag bit 1 set, its init body runs instead and
            // neither field is assigned here.
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.threadName = name;
        this.priority = priority;
    }

    public NamedPriorityTask() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // Default priority 99 with a null threadName, so run() leaves the thread's name alone.
        priority = 99;
    }

    public void setThreadName(String threadName) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeL(1048578, this, threadName) == null) {
            this.threadName = threadName;
        }
    }

    public void setPriority(short priority) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeCommon(1048577, this, new Object[]{Short.valueOf(priority)}) ==
                        null) {
            this.priority = priority;
        }
    }

    public short getPriority() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        return (interceptable == null || (result = interceptable.invokeV(1048579, this)) == null)
                ? priority : result.shortValue;
    }

    public abstract void doWork();

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            // Null or empty names are skipped. The name is not restored after doWork(), so a pool
            // or handler thread keeps it until another named task renames it.
            if (!TextUtils.isEmpty(threadName)) {
                Thread.currentThread().setName(threadName);
            }

            doWork();
        }
    }
}
