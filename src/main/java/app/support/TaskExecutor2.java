/*
 * Shared holder of two thread pools: a main pool whose queue holds 100 tasks and rejects overflow,
 * and a background pool whose queue holds 10 and drops the oldest queued task to make room.
 * getInstance creates the single instance and keeps the first non-null Context it is given. The
 * post methods return status codes instead of throwing. When the main pool rejects a task, a
 * report carrying pool sizes and the encoded exception is sent, throttled to about once per 24
 * hours, and only if a Context has been stored.
 */
package app.support;

import android.content.Context;
import android.util.Base64;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import errors.ErrorCodes;

// 线程池 负责调度线程
public class TaskExecutor2 {

    public static int cpuCount;
    public static int maxPoolSize;

    public BlockingQueue<Runnable> taskQueue;
    public BlockingQueue<Runnable> fallbackQueue;

    public ThreadPoolExecutor mainExecutor; 
    public ThreadPoolExecutor backgroundExecutor;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile TaskExecutor2 instance = null;

    public Context appContext;

    /**
     * Starting at 0 means the first rejection reports at once, since the current time is far more
     * than 24 hours past 0.
     */
    public static long lastReportTime = 0;
    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Example: 4 cores give 9.
        maxPoolSize = cpuCount * 2 + 1;
    }

    /**
     * Names threads as the prefix plus a counter starting at 1, forces them non-daemon and applies
     * the given priority.
     */
    public static class NamedThreadFactory implements ThreadFactory {
        public AtomicInteger threadCounter;
        public String namePrefix;
        public int priority;

        public NamedThreadFactory(String prefix, int priority) {
            this.threadCounter = new AtomicInteger(1);
            this.namePrefix = prefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, namePrefix + threadCounter.getAndIncrement());
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            t.setPriority(priority);
            return t;
        }
    }
    public TaskExecutor2() {
        // 设置核心线程池的线程数
        taskQueue = new LinkedBlockingQueue<Runnable>(100);
        fallbackQueue = new LinkedBlockingQueue<Runnable>(10);
        // Example: 2 cores give 4 core and 5 maximum threads; 8 cores give 8 and 17. Threads
        // beyond the core count start only once the 100-slot queue is full.
        int count = Math.max(4, cpuCount);
        int maxThreadCount = Math.max(count, cpuCount * 2 + 1);
        // 设置线程池最大线程数
        mainExecutor = new ThreadPoolExecutor(count, maxThreadCount, 10, TimeUnit.SECONDS,
                taskQueue, new NamedThreadFactory("xenv_pool_thread_", Thread.NORM_PRIORITY), new ThreadPoolExecutor.AbortPolicy());

        backgroundExecutor = new ThreadPoolExecutor(2, maxPoolSize, 10, TimeUnit.SECONDS, fallbackQueue,
                new NamedThreadFactory("xenv_pool_core_thread_", 6), new ThreadPoolExecutor.DiscardOldestPolicy());
        // Lets even core threads exit after 10 idle seconds, so idle pools hold no threads.
        mainExecutor.allowCoreThreadTimeOut(true);
        backgroundExecutor.allowCoreThreadTimeOut(true);

    }

    /**
     * If construction throws, the error is swallowed and null is returned, so callers must check
     * the result.
     */
    public static TaskExecutor2 getInstance(Context context) {
        if (instance == null) {
            try {
                synchronized (TaskExecutor2.class) {
                    if (instance == null) {
                        instance = new TaskExecutor2();
                    }
                }
            } catch (Throwable e) {
                int ignored = ErrorCodes.level;
            }
        }
        if (instance != null && instance.appContext == null && context != null) {
            instance.appContext = context;
        }
        return instance;
    }

    /**
     * 发送到默认的线程池
     */
    public int postMainTask(Runnable task) {
        // Returns 1 when accepted, -2 with no executor, -1 when rejected, and -3 on other errors
        // such as a null task.
        try {
            if (mainExecutor != null) {
                this.mainExecutor.execute(task);
            } else {
                return -2;
            }
        }
        catch (RejectedExecutionException e) {
            try {
                // Without a stored Context, rejections are not reported and the timestamp stays
                // unchanged.
                if (this.appContext != null && System.currentTimeMillis() - lastReportTime >= 24 * 3600 *1000) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("0", cpuCount);
                    map.put("1", mainExecutor.getCorePoolSize());
                    map.put("2", mainExecutor.getMaximumPoolSize());
                    byte[] ss = ErrorCodes.describe(e).getBytes();
                    // Base64.DEFAULT inserts line breaks; the replacements keep the value on one
                    // line.
                    map.put("3", Base64.encodeToString(ss,
                            Base64.DEFAULT).replace("\n", "").replace("\t", "").replace("\r", ""));
                    ReportUtil.report(this.appContext.getApplicationContext(), "1003147", map, true);
                    // Updated only after the report call returns, so a report that throws is
                    // retried on the next rejection.
                    lastReportTime = System.currentTimeMillis();
                }
            } catch (Throwable reportError) {
                int ignored = ErrorCodes.level;
            }
            int ignored = ErrorCodes.level;
            return -1;
        }
        catch (Throwable e) {
            int ignored = ErrorCodes.level;
            return -3;
        }
        return 1;
    }

    /**
     * 发送到备份的线程池
     */
    public int postBackgroundTask(Runnable task) {
        try {
            if (backgroundExecutor != null) {
                // DiscardOldestPolicy means a full queue drops its oldest task instead of
                // throwing, so -3 covers other failures.
                this.backgroundExecutor.execute(task);
            } else {
                return -2;
            }
        }
        catch (Throwable e) {
            int ignored = ErrorCodes.level;
            return -3;
        }
        return 1;
    }
    
}
