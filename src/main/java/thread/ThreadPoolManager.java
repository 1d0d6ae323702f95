/*
 * Sends ThreadItems to one of three places. Main-thread items go to a Handler on the app's main
 * looper. Other items go at once to a fixed-size pool or, when delayed, to a single-thread
 * scheduler, either once or at a fixed rate. ensureExecutors runs at the start of every dispatch
 * and rebuilds the pool or scheduler when it is missing or shut down, so shutdown does not block
 * later dispatches.
 */
package thread;

import android.content.Context;
import android.os.Handler;

import app.task4.ThreadFilter;
import component.thread.constants.ThreadItem;
import component.thread.constants.ThreadType;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 负责线程池的管理和调度
 */
public class ThreadPoolManager {

    public ExecutorService executor;
    public Handler mainHandler;
    public ThreadFilter config;
    public ScheduledExecutorService scheduler;

    public ThreadPoolManager(Context context, ThreadFilter config) {
        this.config = config;
        mainHandler = new Handler(context.getMainLooper());
    }

    /**
     * 关闭线程池
     */
    public void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /**
     * 派发任务
     */
    public void execute(ThreadItem runner) {
        dispatch(runner, 0, 0);
    }

    /**
     * 根据运行状态决定该线程应该放在哪一个线程池调度
     */
    public void dispatch(ThreadItem dispatcher, long delay, long period) {
        ensureExecutors();
        // The state is set before the item is posted or queued, so it is already in place when the
        // item starts running.
        dispatcher.setState(1);
        // A delay of zero or below counts as immediate and period is then ignored; a delayed
        // main-thread item also ignores period, so it runs once.
        if (delay <= 0) {
            // 直接进行调度
            if (dispatcher.getType() == ThreadType.MainThread) {
                mainHandler.post(dispatcher);
            } else {
                if (this.executor == null) {
                    createExecutor();
                }
                executor.execute(dispatcher);
            }
        } else {
            // 延迟调度 放在延迟队列调度
            if (dispatcher.getType() == ThreadType.MainThread) {
                mainHandler.postDelayed(dispatcher, delay);
            } else {
                if (scheduler == null) {
                    createScheduler();
                }
                // 直接在后台调度
                if (period > 0) {
                    // Times are in milliseconds; for example, delay 500 and period 1000 run the
                    // item at 0.5 s, 1.5 s, 2.5 s and on until it is cancelled or the scheduler
                    // stops.
                    scheduler.scheduleAtFixedRate(dispatcher, delay, period
                            , TimeUnit.MILLISECONDS);
                } else {
                    scheduler.schedule(dispatcher, delay, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * 初始化我们的线程池，核心需要做的就是为这几个线程池设置合适的参数
     */
    public final void ensureExecutors() {
        if (executor == null || executor.isShutdown()) {
            // Core and maximum sizes are both config.getLimit(), and the queue is unbounded, so
            // extra tasks wait in line; the discard policy silently drops rejected tasks, such as
            // those sent after shutdown.
            executor = new ThreadPoolExecutor(
                    config.getLimit(),
                    config.getLimit(),
                    2L/*KEEP_ALIVE*/,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue(),
                    defaultFactory,
                    new ThreadPoolExecutor.DiscardPolicy()
            );
        }
        if (scheduler == null || scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor(scheduledFactory);
        }
    }

    public static final ThreadFactory defaultFactory = new NormalThreadFactory();

    public static final ThreadFactory scheduledFactory = new ScheduledThreadFactory();

    /**
     * Replaces the pool under this object's lock with the same settings as ensureExecutors,
     * without checking for an existing one.
     */
    public final void createExecutor() {
        synchronized (this) {
            executor = new ThreadPoolExecutor(
                    config.getLimit(),
                    config.getLimit(),
                    2L/*KEEP_ALIVE*/,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue(),
                    defaultFactory,
                    new ThreadPoolExecutor.DiscardPolicy()
            );
        }
    }

    public final void createScheduler() {
        synchronized (this) {
            scheduler = Executors.newSingleThreadScheduledExecutor(scheduledFactory);
        }
    }

    public ExecutorService getExecutor() {
        if (executor == null) {
            createExecutor();
        }
        return executor;
    }
}
