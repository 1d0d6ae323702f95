/*
 * A process-wide holder for two execution paths. A static BoundedThreadPoolExecutor runs priority
 * work sent through submit(), while one lazily started HandlerThread runs post() and postDelayed()
 * tasks one at a time through its Handler. getInstance() builds a new manager, which also builds a
 * new executor, whenever none exists or the current executor is shut down or terminated. Each new
 * manager registers shutdown() as a JVM shutdown hook. The executor field is static and shared by
 * all instances, while the handler belongs to the instance that created it.
 */
package com.baidu.android.pushservice.executor;

import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
    public static BoundedThreadPoolExecutor executor;
    public static ThreadPoolManager instance;
    /**
     * volatile, so the double-checked creation in post() and postDelayed() publishes a fully built
     * Handler to other threads.
     */
    public volatile Handler handler;
    public static int cpuCount;
    public static int corePoolSize;
    public static int maxPoolSize;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        InterceptResult result = interceptable == null ? null :
                interceptable.invokeClinit(-676929635, "Lcom/baidu/android/pushservice/h/g;");
        if (result != null) {
            Interceptable interceptor = result.interceptor;
            if (interceptor != null) {
                $ic = interceptor;
            }
        }
        // When the class-init interceptor sets flag bit 1, its post-init hook runs and the pool
        // sizes are not computed here.
        if (result != null && (result.flags & 1) != 0) {
            interceptable.invokePostClinit(-676929635, "Lcom/baidu/android/pushservice/h/g;");
        } else {
            cpuCount = Runtime.getRuntime().availableProcessors();
            // Core size is cpuCount - 1 clamped to 2..4, and the maximum is eight threads per CPU.
            // For example, 8 CPUs give 4 and 64, 2 CPUs give 2 and 16, and 1 CPU gives 2 and 8.
            corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
            maxPoolSize = cpuCount << 3;
        }
    }

    public ThreadPoolManager() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        handler = null;
        // Stops the pool when the process exits
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public void run() {
                Interceptable interceptable = $ic;
                if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
                    shutdown();
                }
            }
        });
        executor = new BoundedThreadPoolExecutor(corePoolSize, maxPoolSize, 2L,
                TimeUnit.MINUTES, new BoundedPriorityQueue<Runnable>()
        );
        // Lets even core threads exit after 2 idle minutes, so an idle pool shrinks to zero
        // threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable != null && (result = interceptable.invokeV(65538, null)) != null) {
            return (ThreadPoolManager) result.objValue;
        }

        // A shut-down or terminated executor can no longer accept tasks, so a fresh manager, and
        // with it a fresh executor, replaces it.
        if (instance == null || executor == null || executor.isShutdown() ||
                executor.isTerminated())
            instance = new ThreadPoolManager();
        return instance;
    }

    public void shutdown() {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeV(1048579, this) == null) {
            if (executor != null) {
                try {
                    // Clearing first discards every waiting task, so only tasks already running
                    // finish after shutdown(); any exception is ignored.
                    executor.getQueue().clear();
                    executor.shutdown();
                } catch (Exception exception) {
                }
            }
        }
    }

    public void post(HandlerTask task) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeL(1048576, this, task) == null) {
            if (handler == null) {
                synchronized (this) {
                    if (handler == null) {
                        // The holder only creates the thread. It must be started before
                        // getLooper(), which waits until the thread's looper exists.
                        HandlerThreadHolder holder = new HandlerThreadHolder();
                        holder.thread.start();
                        handler = new Handler(holder.thread.getLooper());
                    }
                }
            }

            // The task receives the shared handler before it is posted.
            task.setHandler(handler);
            handler.post(task);
        }
    }

    public void removeTask(HandlerTask task) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeL(1048580, this, task) == null) {
            // Nothing can be pending before the first post, so a null handler means there is
            // nothing to remove.
            if (handler != null) {
                handler.removeCallbacks(task);
            }
        }
    }

    public void postDelayed(NamedPriorityTask task, long delayMillis) {
        Interceptable interceptable = $ic;
        if (interceptable == null ||
                interceptable.invokeLJ(1048577, this, task, delayMillis) == null) {
            if (handler == null) {
                synchronized (this) {
                    if (handler == null) {
                        HandlerThreadHolder holder = new HandlerThreadHolder();
                        holder.thread.start();
                        handler = new Handler(holder.thread.getLooper());
                    }
                }
            }

            // A NamedPriorityTask posted here runs on the handler thread, not the pool, and its
            // priority is not consulted.
            handler.postDelayed(task, delayMillis);
        }
    }

    public boolean submit(NamedPriorityTask task) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        if (interceptable != null && (result = interceptable.invokeL(1048578, this, task)) != null) {
            return result.booleanValue;
        }

        boolean success;
        try {
            // submit() wraps the task through newTaskFor and hands it to the overridden execute().
            executor.submit(task);
            success = true;
        } catch (Exception e) {
            success = false;

            // A failed submission, such as a rejection or a null executor, returns false and is
            // not retried. A new executor is built only when the old one is missing or has no
            // threads.
            if (executor == null || executor.getCorePoolSize() == 0 ||
                    executor.getPoolSize() == 0) {
                executor = new BoundedThreadPoolExecutor(corePoolSize, maxPoolSize, 2L,
                        TimeUnit.MINUTES, new BoundedPriorityQueue<Runnable>()
                );
            }
        }

        return success;
    }

    public static class HandlerThreadHolder {
        public HandlerThread thread;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        private HandlerThreadHolder() {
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
            // The thread is created here but not started; callers start it before asking for its
            // looper.
            thread = new HandlerThread("push_delay_handler_thread");
        }
    }
}
